/*
 * Checked exception for a failed recognition request, carrying the service error code and request
 * ID with the message.
 */
package com.tencent.ocr.sdk.net;

/**
 * 识别请求失败：构建请求出错，或服务应答了错误码。
 */
public class OcrNetException extends Exception {
    /**  错误码  */
    public final String errorCode;
    /**  请求 ID  */
    public final String requestId;

    public OcrNetException(String message) {
        // Local errors have no request ID, so it is an empty string and the code is the SDK's
        // inner error code.
        this("OcrSdk.InnerOcrError", message, "");
    }

    public OcrNetException(String errorCode, String message, String requestId) {
        super(message);
        this.errorCode = errorCode;
        this.requestId = requestId;
    }
}
