/*
 * Gson target for a Hong Kong identity card recognition result, extending OcrResult with the
 * card's text fields, a fake-detection result and a list of numeric warning codes. The string
 * fields start as "", so a key missing from the response reads as empty rather than null. The
 * warning list has no default and stays null in that case. requestId, printed by toString, comes
 * from OcrResult.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HKIDCardOcrResult extends OcrResult {
    /**
     * 中文姓名
     */
    @SerializedName("CnName")
    private String cnName = "";
    /**
     * 英文姓名
     */
    @SerializedName("EnName")
    private String enName = "";
    /**
     * 中文电码
     */
    @SerializedName("TelexCode")
    private String telexCode = "";
    /**
     * 性别
     */
    @SerializedName("Sex")
    private String sex = "";
    /**
     * 生日
     */
    @SerializedName("Birthday")
    private String birthday = "";
    /**
     * 永久保留权
     */
    @SerializedName("Permanent")
    private String permanent = "";
    /**
     * 身份证号
     */
    @SerializedName("IdNum")
    private String idNum = "";
    /**
     * 身份证符号
     */
    @SerializedName("Symbol")
    private String symbol = "";
    /**
     * 首次签发日期
     */
    @SerializedName("FirstIssueDate")
    private String firstIssueDate = "";
    /**
     * 本次签发日期
     */
    @SerializedName("CurrentIssueDate")
    private String currentIssueDate = "";
    /**
     * 证件翻拍结果
     */
    @SerializedName("FakeDetectResult")
    private String fakeDetectResult = "";
    /**
     * Holds whatever integers the response lists under WarningCode; their meanings are not defined
     * in this class.
     */
    @SerializedName("WarningCode")
    private List<Integer> warningCode;

    /**
     * Plain accessors; Gson fills the fields directly, so deserialisation does not pass through
     * these methods.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getCnName() {
        return cnName;
    }

    public String getCurrentIssueDate() {
        return currentIssueDate;
    }

    public String getEnName() {
        return enName;
    }

    public String getFakeDetectResult() {
        return fakeDetectResult;
    }

    public String getFirstIssueDate() {
        return firstIssueDate;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getPermanent() {
        return permanent;
    }

    public String getSex() {
        return sex;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTelexCode() {
        return telexCode;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it affect this
     * object; it is null if the key was absent.
     */
    public List<Integer> getWarningCode() {
        return warningCode;
    }

    /**
     * Setters store the value as given, null included; a null replaces the "" default.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setCurrentIssueDate(String currentIssueDate) {
        this.currentIssueDate = currentIssueDate;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setFakeDetectResult(String fakeDetectResult) {
        this.fakeDetectResult = fakeDetectResult;
    }

    public void setFirstIssueDate(String firstIssueDate) {
        this.firstIssueDate = firstIssueDate;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public void setPermanent(String permanent) {
        this.permanent = permanent;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTelexCode(String telexCode) {
        this.telexCode = telexCode;
    }

    public void setWarningCode(List<Integer> warningCode) {
        this.warningCode = warningCode;
    }

    /**
     * Lists every field of this class followed by the inherited requestId. Name, birthday and ID
     * number appear in full, so the output carries personal data.
     */
    @Override
    public String toString() {
        return "HKIDCardOcrResult{" +
                "cnName='" + cnName + '\'' +
                ", enName='" + enName + '\'' +
                ", telexCode='" + telexCode + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", permanent='" + permanent + '\'' +
                ", idNum='" + idNum + '\'' +
                ", symbol='" + symbol + '\'' +
                ", firstIssueDate='" + firstIssueDate + '\'' +
                ", currentIssueDate='" + currentIssueDate + '\'' +
                ", fakeDetectResult='" + fakeDetectResult + '\'' +
                ", warningCode=" + warningCode +
                ", requestId='" + requestId + '\'' +
                '}';
    }
}
