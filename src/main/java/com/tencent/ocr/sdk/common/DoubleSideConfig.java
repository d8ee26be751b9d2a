/*
 * Describes a two-sided capture: a startup config and an OCR type for each side, plus a token-mode
 * flag that is off by default and a dialog flag that is on by default.
 */
package com.tencent.ocr.sdk.common;

public class DoubleSideConfig {

    /**
     * Both configs stay null unless set, because no default config is supplied for either side.
     */
    private OcrStartupConfig firstConfig;
    private OcrStartupConfig secondConfig;

    /**
     * Both types default to COMMON_OCR, so a caller that sets neither captures both sides as
     * common OCR.
     */
    private OcrType firstType = OcrType.COMMON_OCR;
    private OcrType secondType = OcrType.COMMON_OCR;

    private boolean isOcrTokenMode = false;
    private boolean isShowDialog = true; // 是否弹框提示, default value: true

    public OcrStartupConfig getFirstConfig() {
        return this.firstConfig;
    }

    /**
     * startDoubleSideOcr in OcrSDKKitBase launches the capture with this type.
     */
    public OcrType getFirstType() {
        return this.firstType;
    }

    public OcrStartupConfig getSecondConfig() {
        return this.secondConfig;
    }

    public OcrType getSecondType() {
        return this.secondType;
    }

    public boolean isOcrTokenMode() {
        return this.isOcrTokenMode;
    }

    public boolean isShowDialog() {
        return this.isShowDialog;
    }

    public void setFirstConfig(OcrStartupConfig firstConfig) {
        this.firstConfig = firstConfig;
    }

    public void setFirstType(OcrType type) {
        this.firstType = type;
    }

    public void setOcrTokenMode(boolean ocrTokenMode) {
        this.isOcrTokenMode = ocrTokenMode;
    }

    public void setSecondConfig(OcrStartupConfig secondConfig) {
        this.secondConfig = secondConfig;
    }

    public void setSecondType(OcrType type) {
        this.secondType = type;
    }

    public void setShowDialog(boolean showDialog) {
        this.isShowDialog = showDialog;
    }
}
