/*
 * Holds the result that Gson parses for a Philippine SSS card: full name, birthday, license number
 * and head portrait. Each is read into a TextDetectionResult under its JSON key. The class extends
 * OcrResult and adds only accessors, and a field whose key is missing from the response stays
 * null.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 菲律宾SSS证件识别结果
 */
public class PHISSSIDOcrResult extends OcrResult {
    /**
     * Each key must match the response's capitalization exactly, or its field stays null after
     * parsing.
     */
    @SerializedName("FullName")//菲律宾SSS 全名
    private TextDetectionResult fullName;
    @SerializedName("Birthday")//菲律宾SSS 生日
    private TextDetectionResult birthday;
    @SerializedName("LicenseNumber")//菲律宾SSS 证件号码
    private TextDetectionResult licenseNumber;
    @SerializedName("HeadPortrait")//菲律宾SSS 头像
    private TextDetectionResult headPortrait;

    public TextDetectionResult getBirthday() {
        return birthday;
    }

    public TextDetectionResult getFullName() {
        return fullName;
    }

    public TextDetectionResult getHeadPortrait() {
        return headPortrait;
    }

    public TextDetectionResult getLicenseNumber() {
        return licenseNumber;
    }

    public void setBirthday(TextDetectionResult birthday) {
        this.birthday = birthday;
    }

    public void setFullName(TextDetectionResult fullName) {
        this.fullName = fullName;
    }

    public void setHeadPortrait(TextDetectionResult headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setLicenseNumber(TextDetectionResult licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

}
