/*
 * Callbacks for a verify-and-OCR run. Both outcomes carry a result object alongside the code or
 * message.
 */
package com.tencent.ocr.sdk.common;

import com.tencent.ocr.sdk.entity.VerifyAndOcrResult;

public interface ISdkVerifyAndOcrResultListener {

    void onProcessFailed(String errorCode, String errorMsg, VerifyAndOcrResult result);

    void onProcessSucceed(String message, VerifyAndOcrResult result);
}
