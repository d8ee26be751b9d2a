/*
 * Extends OcrProcessResult with a verification token and a back-side image string; neither field
 * carries a Gson annotation, so both are set through the setters.
 */
package com.tencent.ocr.sdk.entity;

public class VerifyAndOcrResult extends OcrProcessResult {
    private String verificationToken = "";

    private String backImageBase64Str = "";

    /**
     * Passes empty strings for both the error code and the message.
     */
    public VerifyAndOcrResult() {
        super("", "");
    }

    public VerifyAndOcrResult(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    public String getBackImageBase64Str() {
        return backImageBase64Str;
    }

    public String getVerificationToken() {
        return verificationToken;
    }

    public void setBackImageBase64Str(String backImageBase64Str) {
        this.backImageBase64Str = backImageBase64Str;
    }

    public void setVerificationToken(String verificationToken) {
        this.verificationToken = verificationToken;
    }

    @Override
    public String toString() {
        // Prints only the token and requestId; the back image string and error details are left
        // out.
        return "VerifyAndOcrResult{" +
                "verificationToken='" + verificationToken + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }
}
