/*
 * Receives one recognition's outcome: a parsed result on success, or an error code and message on
 * failure.
 */
package com.tencent.ocr.sdk.common;

import com.tencent.ocr.sdk.entity.OcrProcessResult;

/**
 * 识别结果回调，成功时给出按识别类型解析好的结果对象。
 */
public interface ISdkOcrEntityResultListener {
    void onProcessSucceed(Object result, OcrProcessResult ocrProcessResult);

    void onProcessFailed(String errorCode, String message, OcrProcessResult ocrProcessResult);
}
