/*
 * Holds the result that Gson parses for a Philippine TIN card. Its six fields are name, address,
 * license number, birthday, issue date and head portrait, each a TextDetectionResult under its
 * JSON key. The class extends OcrResult and adds only getters and setters, so fields absent from
 * the response stay null and callers must check them before use.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 菲律宾TIN证件识别结果
 */
public class PHITinIDOcrResult extends OcrResult {
    @SerializedName("FullName")//菲律宾税号类证件 人员姓名
    private TextDetectionResult fullName;
    @SerializedName("Address")//菲律宾税号类证件 地址
    private TextDetectionResult address;
    @SerializedName("LicenseNumber")//菲律宾税号类证件 证件号码
    private TextDetectionResult licenseNumber;
    @SerializedName("Birthday")//菲律宾税号类证件 生日
    private TextDetectionResult birthday;
    @SerializedName("IssueDate")//菲律宾税号类证件 发证时间
    private TextDetectionResult issueDate;
    /**
     * The portrait is read into the same TextDetectionResult type as the text fields, so it
     * follows the same null rule when the key is absent.
     */
    @SerializedName("HeadPortrait")//菲律宾税号类证件 头像信息
    private TextDetectionResult headPortrait;

    public TextDetectionResult getAddress() {
        return address;
    }

    public TextDetectionResult getBirthday() {
        return birthday;
    }

    public TextDetectionResult getFullName() {
        return fullName;
    }

    public TextDetectionResult getHeadPortrait() {
        return headPortrait;
    }

    public TextDetectionResult getIssueDate() {
        return issueDate;
    }

    public TextDetectionResult getLicenseNumber() {
        return licenseNumber;
    }

    public void setAddress(TextDetectionResult address) {
        this.address = address;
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

    public void setIssueDate(TextDetectionResult issueDate) {
        this.issueDate = issueDate;
    }

    public void setLicenseNumber(TextDetectionResult licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

}
