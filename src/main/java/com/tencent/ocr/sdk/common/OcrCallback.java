/*
 * Receives an error code and message when recognition ends without a result.
 */
package com.tencent.ocr.sdk.common;

/**
 * 识别结束的回调。
 */
public interface OcrCallback {
    void onError(String errorCode, String message);
}
