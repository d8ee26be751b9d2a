/*
 * Holds the result that Gson parses for a Philippine voter card. Its nine fields are last name,
 * first name, citizenship, civil status, birthday, address, precinct number, VIN and head
 * portrait, each a TextDetectionResult under its JSON key. The class extends OcrResult and adds
 * only getters and setters, with no toString and no validation. Any key missing from the response
 * leaves its field null, so callers should check each getter's result before reading from it.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 菲律宾选民证识别结果
 */
public class PHIVoteIDOcrResult extends OcrResult {

    @SerializedName("LastName")//菲律宾选民证 姓
    private TextDetectionResult lastName;
    @SerializedName("FirstName")//菲律宾选民证 名
    private TextDetectionResult firstName;
    @SerializedName("Citizenship")//菲律宾选民证 国籍
    private TextDetectionResult citizenship;
    @SerializedName("CivilStatus")//菲律宾选民证 民事身份
    private TextDetectionResult civilStatus;
    @SerializedName("Birthday")//菲律宾选民证 生日
    private TextDetectionResult birthday;
    @SerializedName("Address")//菲律宾选民证 地址
    private TextDetectionResult address;
    @SerializedName("PrecinctNo")//菲律宾选民证 选区号
    private TextDetectionResult precinctNo;
    /**
     * The JSON key is uppercase VIN while the field and its accessors use vin. It is read into a
     * TextDetectionResult like the others and stays null when the key is absent.
     */
    @SerializedName("VIN")
    private TextDetectionResult vin;
    /**
     * Mapped under HeadPortrait into the same TextDetectionResult type as the text fields, so
     * getHeadPortrait returns null when the response carries no portrait.
     */
    @SerializedName("HeadPortrait")
    private TextDetectionResult headPortrait;

    public TextDetectionResult getAddress() {
        return address;
    }

    public TextDetectionResult getBirthday() {
        return birthday;
    }

    public TextDetectionResult getCitizenship() {
        return citizenship;
    }

    public TextDetectionResult getCivilStatus() {
        return civilStatus;
    }

    public TextDetectionResult getFirstName() {
        return firstName;
    }

    public TextDetectionResult getHeadPortrait() {
        return headPortrait;
    }

    public TextDetectionResult getLastName() {
        return lastName;
    }

    public TextDetectionResult getPrecinctNo() {
        return precinctNo;
    }

    public TextDetectionResult getVin() {
        return vin;
    }

    public void setAddress(TextDetectionResult address) {
        this.address = address;
    }

    public void setBirthday(TextDetectionResult birthday) {
        this.birthday = birthday;
    }

    public void setCitizenship(TextDetectionResult citizenship) {
        this.citizenship = citizenship;
    }

    public void setCivilStatus(TextDetectionResult civilStatus) {
        this.civilStatus = civilStatus;
    }

    public void setFirstName(TextDetectionResult firstName) {
        this.firstName = firstName;
    }

    public void setHeadPortrait(TextDetectionResult headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setLastName(TextDetectionResult lastName) {
        this.lastName = lastName;
    }

    public void setPrecinctNo(TextDetectionResult precinctNo) {
        this.precinctNo = precinctNo;
    }

    public void setVin(TextDetectionResult vin) {
        this.vin = vin;
    }

}
