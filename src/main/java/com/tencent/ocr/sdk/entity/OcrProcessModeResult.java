/*
 * Collects what the OCR flow produced for one card: its token, the front and back images as base64
 * strings, the recognition result text for each side, and a flag that tells whether every side is
 * done. All fields start null except the flag, which starts false. Values arrive only through the
 * setters, since the class has no constructor of its own.
 */
package com.tencent.ocr.sdk.entity;

/**
 * ocr流程结果
 */
public class OcrProcessModeResult {
    /**对应证件的 OCR Token */
    private String ocrToken;
    /**证件正面照 base64字符串*/
    private String ocrImageBase64;
    /**证件反面照 base64字符串*/
    private String ocrBackImageBase64;
    /**证件正面识别结果字符串*/
    private String ocrResult;
    /**证件反面识别结果字符串*/
    private String ocrBackResult;
    /**是否所有证件面OCR识别完毕*/
    private boolean allOcrFinish = false;

    public String getOcrBackImageBase64() {
        return ocrBackImageBase64;
    }

    public String getOcrBackResult() {
        return ocrBackResult;
    }

    public String getOcrImageBase64() {
        return ocrImageBase64;
    }

    public String getOcrResult() {
        return ocrResult;
    }

    public String getOcrToken() {
        return ocrToken;
    }

    public boolean isAllOcrFinish() {
        return allOcrFinish;
    }

    public void setAllOcrFinish(boolean allOcrFinish) {
        this.allOcrFinish = allOcrFinish;
    }

    public void setOcrBackImageBase64(String ocrBackImageBase64) {
        this.ocrBackImageBase64 = ocrBackImageBase64;
    }

    public void setOcrBackResult(String ocrBackResult) {
        this.ocrBackResult = ocrBackResult;
    }

    public void setOcrImageBase64(String ocrImageBase64) {
        this.ocrImageBase64 = ocrImageBase64;
    }

    public void setOcrResult(String ocrResult) {
        this.ocrResult = ocrResult;
    }

    public void setOcrToken(String ocrToken) {
        this.ocrToken = ocrToken;
    }

    @Override
    public String toString() {
        // Leaves out both image strings, so a log line shows only the token, the finish flag and
        // the two result strings, and a side that has not been set prints as null.
        return "OcrProcessModeResult{" +
                "ocrToken='" + ocrToken + '\'' +
                ", allOcrFinish=" + allOcrFinish +
                ", ocrResult='" + ocrResult + '\'' +
                ", ocrBackResult='" + ocrBackResult + '\'' +
                '}';
    }
}
