/*
 * Request options for ID-card recognition: eleven boolean switches, each serialised by Gson under
 * the key in its annotation. They cover warnings (copy, reshoot, temporary card, border, invalid
 * date, blur, reflection, portrait tampering), cropping of the portrait and of the card, and
 * multi-card detection. The fields have no initialiser, but Java's boolean default gives them a
 * false starting value. No toString is defined, so printing an instance shows Object's default
 * form.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class IdCard {
    /**
     * 是否开启复印件告警
     */
    @SerializedName("CopyWarn")
    private boolean copyWarn;
    /**
     * 是否开启翻拍告警
     */
    @SerializedName("ReshootWarn")
    private boolean reshootWarn;
    /**
     * 是否开启临时身份证告警
     */
    @SerializedName("TempIdWarn")
    private boolean tempIdWarn;
    /**
     * 是否开启边框告警
     */
    @SerializedName("BorderCheckWarn")
    private boolean borderCheckWarn;
    /**
     * 是否开启身份证有效日期不合法告警
     */
    @SerializedName("InvalidDateWarn")
    private boolean invalidDateWarn;
    /**
     * 是否开启身份证图片模糊告警
     */
    @SerializedName("Quality")
    private boolean quality;
    /**
     * 是否开启身份证图片有反光告警
     */
    @SerializedName("ReflectWarn")
    private boolean reflectWarn;
    /**
     * 是否开启身份证头像翻拍告警
     */
    @SerializedName("DetectPsWarn")
    private boolean detectPsWarn;
    /**
     * 身份证头像是否返回
     */
    @SerializedName("CropPortrait")
    private boolean cropPortrait;
    /**
     * 身份证图片是否返回切边
     */
    @SerializedName("CropIdCard")
    private boolean cropIdCard;
    /**
     * 身份证图片是否开启多卡检测
     */
    @SerializedName("MultiCardDetect")
    private boolean multiCardDetect;

    /**
     * These are primitive booleans, so Gson writes every key on serialisation, false included,
     * since it only skips nulls.
     */
    public boolean isBorderCheckWarn() {
        return borderCheckWarn;
    }

    public boolean isCopyWarn() {
        return copyWarn;
    }

    public boolean isCropIdCard() {
        return cropIdCard;
    }

    public boolean isCropPortrait() {
        return cropPortrait;
    }

    public boolean isDetectPsWarn() {
        return detectPsWarn;
    }

    public boolean isInvalidDateWarn() {
        return invalidDateWarn;
    }

    public boolean isMultiCardDetect() {
        return multiCardDetect;
    }

    /**
     * The flag for the blur warning is named quality after its JSON key, so its accessors are
     * isQuality and setQuality rather than a ...Warn form.
     */
    public boolean isQuality() {
        return quality;
    }

    public boolean isReflectWarn() {
        return reflectWarn;
    }

    public boolean isReshootWarn() {
        return reshootWarn;
    }

    public boolean isTempIdWarn() {
        return tempIdWarn;
    }

    /**
     * Setters accept any combination of flags; nothing here checks that cropping or warnings fit
     * together.
     */
    public void setBorderCheckWarn(boolean borderCheckWarn) {
        this.borderCheckWarn = borderCheckWarn;
    }

    public void setCopyWarn(boolean copyWarn) {
        this.copyWarn = copyWarn;
    }

    public void setCropIdCard(boolean cropIdCard) {
        this.cropIdCard = cropIdCard;
    }

    public void setCropPortrait(boolean cropPortrait) {
        this.cropPortrait = cropPortrait;
    }

    public void setDetectPsWarn(boolean detectPsWarn) {
        this.detectPsWarn = detectPsWarn;
    }

    public void setInvalidDateWarn(boolean invalidDateWarn) {
        this.invalidDateWarn = invalidDateWarn;
    }

    public void setMultiCardDetect(boolean multiCardDetect) {
        this.multiCardDetect = multiCardDetect;
    }

    public void setQuality(boolean quality) {
        this.quality = quality;
    }

    public void setReflectWarn(boolean reflectWarn) {
        this.reflectWarn = reflectWarn;
    }

    public void setReshootWarn(boolean reshootWarn) {
        this.reshootWarn = reshootWarn;
    }

    public void setTempIdWarn(boolean tempIdWarn) {
        this.tempIdWarn = tempIdWarn;
    }
}
