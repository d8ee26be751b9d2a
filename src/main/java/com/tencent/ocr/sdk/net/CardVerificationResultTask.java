/*
 * On run, sends the token as the GetCardVerificationResult action through OcrDialogHelper's
 * signed-request helper to the same host the apply task uses.
 */
package com.tencent.ocr.sdk.net;

import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;

import unnamed.StringConcatUtil;

public final class CardVerificationResultTask implements Runnable {
    public final String token;
    public final IJsonDataListener listener;

    public CardVerificationResultTask(String token, IJsonDataListener listener) {
        this.token = token;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The token is spliced in without JSON escaping, so it must contain no quote or backslash
        // characters.
        String json = StringConcatUtil.concat("{\"CardVerificationToken\":\"", this.token, "\"}");
        OcrDialogHelper.sendSignedRequest(
                json,
                "GetCardVerificationResult",
                "faceid.tencentcloudapi.com",
                listener);
    }
}
