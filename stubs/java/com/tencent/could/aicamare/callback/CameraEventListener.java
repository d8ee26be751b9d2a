/*
 * Stand-in for the OCR SDK's camera component (com.tencent.could.aicamare), which no registry
 * serves: the events CameraHolder reports.
 */
package com.tencent.could.aicamare.callback;

public interface CameraEventListener {
    void onCameraSucceed();

    void onPreviewSucceed();

    void onDataFrameCallBack(byte[] data);

    void onAutoFocusSucceed();

    void onCameraClosed();

    void onEventError(int errorCode, String errorMessage);
}
