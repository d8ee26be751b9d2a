/*
 * Receives an error code and message when processing fails.
 */
package com.tencent.ocr.sdk.common;

/**
 * 拍到最佳图片后的回调。
 */
public interface OcrEventListener2 {
    void onProcessFailed(String errorCode, String message);
}
