package com.tencent.ocr.sdk.net;

import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;

import unnamed.CollectionUtils;

public final class CardVerificationResultTask implements Runnable {
    public final String token;
    public final IJsonDataListener listener;

    public CardVerificationResultTask(String token, IJsonDataListener listener) {
        this.token = token;
        this.listener = listener;
    }

    @Override
    public void run() {
        String json = CollectionUtils.concat("{\"CardVerificationToken\":\"", this.token, "\"}");
        OcrDialogHelper.sendSignedRequest(
                json,
                "GetCardVerificationResult",
                "faceid.tencentcloudapi.com",
                listener);
    }
}
