/*
 * Holds the result that Gson parses for a Philippine UMID card. Its eight fields are surname,
 * given name, middle name, sex, address, birthday, CRN and head portrait, each a
 * TextDetectionResult taken from its JSON key. The class extends OcrResult, adds only accessors
 * and has no toString of its own, so printing it uses whatever OcrResult or Object provides. Any
 * key missing from the response leaves its field null.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 菲律宾UMID证件识别结果
 */
public class PHIUMIDOcrResult extends OcrResult {
    @SerializedName("Surname")//菲律宾UMID 姓
    private TextDetectionResult surname;
    @SerializedName("GivenName")//菲律宾UMID 名
    private TextDetectionResult givenName;
    @SerializedName("MiddleName")//菲律宾UMID 中间名
    private TextDetectionResult middleName;
    @SerializedName("Sex")//菲律宾UMID 性别
    private TextDetectionResult sex;
    @SerializedName("Address")//菲律宾UMID 地址
    private TextDetectionResult address;
    @SerializedName("Birthday")//菲律宾UMID 生日
    private TextDetectionResult birthday;
    /**
     * The JSON key is uppercase CRN while the field and its accessors use crn, as in getCrn and
     * setCrn.
     */
    @SerializedName("CRN")//菲律宾UMID CRN号码
    private TextDetectionResult crn;
    /**
     * Mapped like the other fields, into a TextDetectionResult under HeadPortrait, and left null
     * when the response has no such key.
     */
    @SerializedName("HeadPortrait")
    private TextDetectionResult headPortrait;

    public TextDetectionResult getAddress() {
        return address;
    }

    public TextDetectionResult getBirthday() {
        return birthday;
    }

    public TextDetectionResult getCrn() {
        return crn;
    }

    public TextDetectionResult getGivenName() {
        return givenName;
    }

    public TextDetectionResult getHeadPortrait() {
        return headPortrait;
    }

    public TextDetectionResult getMiddleName() {
        return middleName;
    }

    public TextDetectionResult getSex() {
        return sex;
    }

    public TextDetectionResult getSurname() {
        return surname;
    }

    public void setAddress(TextDetectionResult address) {
        this.address = address;
    }

    public void setBirthday(TextDetectionResult birthday) {
        this.birthday = birthday;
    }

    public void setCrn(TextDetectionResult crn) {
        this.crn = crn;
    }

    public void setGivenName(TextDetectionResult givenName) {
        this.givenName = givenName;
    }

    public void setHeadPortrait(TextDetectionResult headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setMiddleName(TextDetectionResult middleName) {
        this.middleName = middleName;
    }

    public void setSex(TextDetectionResult sex) {
        this.sex = sex;
    }

    public void setSurname(TextDetectionResult surname) {
        this.surname = surname;
    }
}
