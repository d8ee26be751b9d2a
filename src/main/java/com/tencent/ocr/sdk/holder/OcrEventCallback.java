/*
 * Methods that UiEventTask calls on YouTuSdkHolder's listener to pass on tips, check outcomes,
 * timeout events, the chosen frame, focus requests, log lines and error codes.
 */
package com.tencent.ocr.sdk.holder;

import android.graphics.YuvImage;

public interface OcrEventCallback  {
    void updateUiTips(String tips);

    void eventCheckNoPass();
    void eventCheckPass();
    void eventCardNotFound();

    void onEventAutoDetectTimeout();

    void eventTimeoutBegin();

    void sendYouTuFrameYuvImage(YuvImage bitmap);

    void needAskForFocus();

    void logMessage(String tag, String msg);

    void isRstFail();

    void sendTouTuErrorMsg(int code,String msg);
}
