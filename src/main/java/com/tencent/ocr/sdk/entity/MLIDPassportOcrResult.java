/*
 * Gson target for a passport recognition result extending OcrResult. It holds the identity fields,
 * the portrait as Base64 text, the MRZ text in advancedInfo, two check-code strings and a list of
 * integer warnings. Strings default to "", while the warning list stays null when the Warn key is
 * absent. toString prints every field and then the inherited requestId.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MLIDPassportOcrResult extends OcrResult {
    /**
     * 证件号
     */
    @SerializedName("ID")
    private String iD = "";
    /**
     * 英文名字
     */
    @SerializedName("Name")
    private String name = "";
    /**
     * 签发国家
     */
    @SerializedName("IssuingCountry")
    private String issuingCountry = "";
    /**
     * 国籍
     */
    @SerializedName("Nationality")
    private String nationality = "";
    /**
     * 出生日期
     */
    @SerializedName("DateOfBirth")
    private String dateOfBirth = "";
    /**
     * 性别
     */
    @SerializedName("Sex")
    private String sex = "";
    /**
     * 有效截至日期
     */
    @SerializedName("DateOfExpiration")
    private String dateOfExpiration = "";
    /**
     * 护照头像base64
     */
    @SerializedName("Image")
    private String image = "";
    /**
     * MRZ
     */
    @SerializedName("AdvancedInfo")
    private String advancedInfo = "";
    /**
     * 护照校验码
     */
    @SerializedName("CodeSet")
    private String codeSet = "";
    /**
     * crc校验码
     */
    @SerializedName("CodeCrc")
    private String codeCrc = "";
    /**
     * 识别告警信息
     */
    @SerializedName("Warn")
    private List<Integer> warn;

    /**
     * Returns the MRZ text as received; it is not split into lines or parsed into fields.
     */
    public String getAdvancedInfo() {
        return advancedInfo;
    }

    /**
     * The check-code values are stored exactly as returned; this class does not verify them
     * against the other fields.
     */
    public String getCodeCrc() {
        return codeCrc;
    }

    public String getCodeSet() {
        return codeSet;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfExpiration() {
        return dateOfExpiration;
    }

    /**
     * The field is named iD to mirror the ID key, while its accessors are getId and setId; Gson
     * uses the annotation, so neither name changes how the value is read.
     */
    public String getId() {
        return iD;
    }

    /**
     * Returns the portrait as Base64 text exactly as received; it is not decoded here.
     */
    public String getImage() {
        return image;
    }

    public String getIssuingCountry() {
        return issuingCountry;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Returns the stored list itself rather than a copy, or null when the response had no Warn
     * key.
     */
    public List<Integer> getWarn() {
        return warn;
    }

    public void setAdvancedInfo(String advancedInfo) {
        this.advancedInfo = advancedInfo;
    }

    public void setCodeCrc(String codeCrc) {
        this.codeCrc = codeCrc;
    }

    public void setCodeSet(String codeSet) {
        this.codeSet = codeSet;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDateOfExpiration(String dateOfExpiration) {
        this.dateOfExpiration = dateOfExpiration;
    }

    public void setId(String iD) {
        this.iD = iD;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIssuingCountry(String issuingCountry) {
        this.issuingCountry = issuingCountry;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Stores the given list reference directly, so later changes to that list are visible through
     * getWarn.
     */
    public void setWarn(List<Integer> warn) {
        this.warn = warn;
    }

    /**
     * Prints the Base64 image in full, so the string can be very long, and ends with the inherited
     * requestId.
     */
    @Override
    public String toString() {
        return "MLIDPassportOcrResult{" +
                "iD='" + iD + '\'' +
                ", name='" + name + '\'' +
                ", issuingCountry='" + issuingCountry + '\'' +
                ", nationality='" + nationality + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", sex='" + sex + '\'' +
                ", dateOfExpiration='" + dateOfExpiration + '\'' +
                ", warn=" + warn +
                ", image='" + image + '\'' +
                ", advancedInfo='" + advancedInfo + '\'' +
                ", codeSet='" + codeSet + '\'' +
                ", codeCrc='" + codeCrc + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }
}
