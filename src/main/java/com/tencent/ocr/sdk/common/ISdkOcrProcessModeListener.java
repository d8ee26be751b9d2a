/*
 * Callback pair that reports a process-mode run as either an error object or a result object.
 */
package com.tencent.ocr.sdk.common;

import com.tencent.ocr.sdk.entity.OcrProcessModeError;
import com.tencent.ocr.sdk.entity.OcrProcessModeResult;

public interface ISdkOcrProcessModeListener {

    void onProcessFailed(OcrProcessModeError ocrProcessModeError);

    void onProcessSucceed(OcrProcessModeResult ocrProcessModeResult);
}
