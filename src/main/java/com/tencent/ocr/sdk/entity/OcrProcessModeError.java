/*
 * Plain holder for a failure in the OCR flow: an error code that stays -1 until set, a message,
 * the token of the card concerned, and the front and back images as base64 strings. It has no
 * serialization annotations and no toString, and every field except the code stays null until its
 * setter runs.
 */
package com.tencent.ocr.sdk.entity;

/**
 * ocr流程错误信息
 */
public class OcrProcessModeError {
    /**错误码，默认-1*/
    private int errorCode = -1;
    /**错误描述*/
    private String errorMsg;
    /**对应证件的 OCR Token*/
    private String ocrToken;
    /**证件正面照 base64字符串*/
    private String imageBase64;
    /**证件反面照 base64字符串*/
    private String imageBackBase64;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getImageBackBase64() {
        return imageBackBase64;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public String getOcrToken() {
        return ocrToken;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setImageBackBase64(String imageBackBase64) {
        this.imageBackBase64 = imageBackBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setOcrToken(String ocrToken) {
        this.ocrToken = ocrToken;
    }
}
