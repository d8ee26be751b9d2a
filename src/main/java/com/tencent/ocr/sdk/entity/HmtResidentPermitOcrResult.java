/*
 * Gson target for a resident permit recognition result extending OcrResult: name, sex, birth date,
 * address, ID and pass numbers, validity, issuing authority, visa number and portrait details.
 * Strings default to "" and cardType to -1, so a response without the CardType key leaves -1
 * rather than 0. The portrait object has no default and is null unless the response includes it.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class HmtResidentPermitOcrResult extends OcrResult {
    /**
     * 姓名
     */
    @SerializedName("Name")
    private String name = "";
    /**
     * 性别
     */
    @SerializedName("Sex")
    private String sex = "";
    /**
     * 出生日期
     */
    @SerializedName("Birth")
    private String birth = "";
    /**
     * 地址
     */
    @SerializedName("Address")
    private String address = "";
    /**
     * 证件号码
     */
    @SerializedName("IdCardNo")
    private String idCardNo = "";
    /**
     * 证件类型
     */
    @SerializedName("CardType")
    private int cardType = -1;
    /**
     * 有效期限
     */
    @SerializedName("ValidDate")
    private String validDate = "";
    /**
     * 签发机关
     */
    @SerializedName("Authority")
    private String authority = "";
    /**
     * 签注号码
     */
    @SerializedName("VisaNum")
    private String visaNum = "";
    /**
     * 通行证号码
     */
    @SerializedName("PassNo")
    private String passNo = "";
    /**
     * 头像响应参数
     */
    @SerializedName("PortraitImageInfo")
    private PortraitImageInfo portraitImageInfo;

    /**
     * Accessors return the recognised text exactly as stored, with no trimming or parsing of dates
     * or numbers.
     */
    public String getAddress() {
        return address;
    }

    public String getAuthority() {
        return authority;
    }

    public String getBirth() {
        return birth;
    }

    /**
     * Returns -1 when the response carried no CardType key, because that is the field's initial
     * value.
     */
    public int getCardType() {
        return cardType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getName() {
        return name;
    }

    public String getPassNo() {
        return passNo;
    }

    /**
     * Null unless the response carried a PortraitImageInfo object; no default instance is created.
     */
    public PortraitImageInfo getPortraitImageInfo() {
        return portraitImageInfo;
    }

    public String getSex() {
        return sex;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getVisaNum() {
        return visaNum;
    }

    /**
     * Setters overwrite the stored value without checks; passing null replaces the "" default with
     * null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    /**
     * Accepts any int, including -1, so a caller can restore the unset state.
     */
    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassNo(String passNo) {
        this.passNo = passNo;
    }

    public void setPortraitImageInfo(PortraitImageInfo portraitImageInfo) {
        this.portraitImageInfo = portraitImageInfo;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setVisaNum(String visaNum) {
        this.visaNum = visaNum;
    }

    /**
     * Prints every field except portraitImageInfo and ends with the inherited requestId. Name and
     * ID numbers appear in full.
     */
    @Override
    public String toString() {
        return "HmtResidentPermitOcrResult{" +
                "name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", birth='" + birth + '\'' +
                ", address='" + address + '\'' +
                ", idCardNo='" + idCardNo + '\'' +
                ", CardType=" + cardType +
                ", validDate='" + validDate + '\'' +
                ", authority='" + authority + '\'' +
                ", visaNum='" + visaNum + '\'' +
                ", passNo='" + passNo + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }
}
