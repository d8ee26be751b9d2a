/*
 * Stand-in for the OCR SDK's camera component (com.tencent.could.aicamare), which no registry
 * serves: receives CameraHolder's log lines.
 */
package com.tencent.could.aicamare.callback;

public interface CameraLoggerCallBack {
    void logger(String tag, String message);
}
