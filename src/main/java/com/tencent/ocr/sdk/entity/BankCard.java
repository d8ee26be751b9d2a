/*
 * Options for bank-card recognition: six boolean flags that Gson writes under the JSON keys in
 * their annotations. All start false, so only the checks and extra outputs a caller switches on
 * are sent as true.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class BankCard {
    /**
     * 是否开启复印件告警
     */
    @SerializedName("EnableCopyCheck")
    private boolean enableCopyCheck = false;
    /**
     * 是否开启翻拍告警
     */
    @SerializedName("EnableReshootCheck")
    private boolean enableReshootCheck = false;
    /**
     * 是否开启边框告警
     */
    @SerializedName("EnableBorderCheck")
    private boolean enableBorderCheck = false;
    /**
     * 是否返回切边后的图片
     */
    @SerializedName("RetBorderCutImage")
    private boolean retBorderCutImage = false;
    /**
     * 是否返回卡号截图
     */
    @SerializedName("RetCardNoImage")
    private boolean retCardNoImage = false;
    /**
     * 是否返回图片质量分数
     */
    @SerializedName("EnableQualityValue")
    private boolean enableQualityValue = false;

    /**
     * Plain accessors; Gson reads and writes the fields directly by reflection, so these methods
     * exist for callers only.
     */
    public boolean isEnableBorderCheck() {
        return enableBorderCheck;
    }

    public boolean isEnableCopyCheck() {
        return enableCopyCheck;
    }

    public boolean isEnableQualityValue() {
        return enableQualityValue;
    }

    public boolean isEnableReshootCheck() {
        return enableReshootCheck;
    }

    public boolean isRetBorderCutImage() {
        return retBorderCutImage;
    }

    public boolean isRetCardNoImage() {
        return retCardNoImage;
    }

    /**
     * Setters accept any combination of flags with no checks between them, and the new value shows
     * up the next time the object is serialised.
     */
    public void setEnableBorderCheck(boolean enableBorderCheck) {
        this.enableBorderCheck = enableBorderCheck;
    }

    public void setEnableCopyCheck(boolean enableCopyCheck) {
        this.enableCopyCheck = enableCopyCheck;
    }

    public void setEnableQualityValue(boolean enableQualityValue) {
        this.enableQualityValue = enableQualityValue;
    }

    public void setEnableReshootCheck(boolean enableReshootCheck) {
        this.enableReshootCheck = enableReshootCheck;
    }

    public void setRetBorderCutImage(boolean retBorderCutImage) {
        this.retBorderCutImage = retBorderCutImage;
    }

    public void setRetCardNoImage(boolean retCardNoImage) {
        this.retCardNoImage = retCardNoImage;
    }

    /**
     * Prints only the copy, reshoot and border flags. The two image-return flags and the quality
     * flag do not appear, so this output does not show the full request.
     */
    @Override
    public String toString() {
        return "BankCard{" +
                "enableCopyCheck=" + enableCopyCheck +
                ", enableReshootCheck=" + enableReshootCheck +
                ", enableBorderCheck=" + enableBorderCheck +
                '}';
    }
}
