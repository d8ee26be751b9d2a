/*
 * Pairs a request id with a base64 image string. The constructor sets both, and they can also be
 * read or replaced through the public fields or the getters and setters.
 */
package com.tencent.ocr.sdk.entity;

/**
 * ocr识别结果
 */
public class OcrProcessResult {
    public String requestId;
    public String imageBase64Str;

    public OcrProcessResult(String requestId, String imageBase64Str) {
        this.requestId = requestId;
        this.imageBase64Str = imageBase64Str;
    }

    public String getImageBase64Str() {
        return imageBase64Str;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setImageBase64Str(String imageBase64Str) {
        this.imageBase64Str = imageBase64Str;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        // Unlike the other result types here, this prints the whole image string rather than its
        // length, so the output grows with the image.
        return "OcrProcessResult{" +
                "requestId='" + requestId + '\'' +
                ", imageBase64Str='" + imageBase64Str + '\'' +
                '}';
    }
}
