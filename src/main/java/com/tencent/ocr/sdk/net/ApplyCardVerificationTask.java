/*
 * On run, serializes the request to JSON with Gson and sends it as the ApplyCardVerification
 * action to a fixed API host. It goes through OcrDialogHelper's signed-request helper, which
 * passes the outcome to the supplied listener.
 */
package com.tencent.ocr.sdk.net;

import com.google.gson.Gson;
import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;
import com.tencent.ocr.sdk.entity.ApplyCardVerificationRequest;

public final class ApplyCardVerificationTask implements Runnable {
    public final ApplyCardVerificationRequest request;
    public final IJsonDataListener listener;

    public ApplyCardVerificationTask(ApplyCardVerificationRequest request, IJsonDataListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        String json = gson.toJson(request);
        OcrDialogHelper.sendSignedRequest(
                json,
                "ApplyCardVerification",
                "faceid.tencentcloudapi.com",
                listener);
    }
}
