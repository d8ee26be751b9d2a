/*
 * Holds the fields that Gson reads from a JSON recognition response for a Macao identity card.
 * Each field is mapped by its @SerializedName key onto a private String and exposed through plain
 * getters and setters. It extends OcrResult, which supplies the requestId printed in toString.
 * Every value, including dates, height and angle, stays a String as the JSON gave it, with no
 * parsing or checks. toString prints each text field but shows only the length of the returned
 * image, so logging a result does not dump the whole image string.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 澳门证件识别结果
 */
public class MacaoIDCardOcrResult extends OcrResult {
    /**
     * Gson matches these keys case-sensitively, so a key that differs from the response leaves its
     * field null after parsing, with no error raised.
     */
    @SerializedName("CnLastName")                                          //澳门 中文姓
    private String cnLastName;
    @SerializedName("EnLastName")                                          //澳门 英文姓
    private String enLastName;
    @SerializedName("LastNameCode")                                        //澳门 姓对应编码
    private String lastNameCode;
    @SerializedName("CnFirstName")                                         //澳门 中文名
    private String cnFirstName;
    @SerializedName("EnFirstName")                                         //澳门 英文名
    private String enFirstName;
    @SerializedName("FirstNameCode")                                       //澳门 名对应编码
    private String firstNameCode;
    @SerializedName("ID")                                                  //澳门 身份证号码
    private String idNumber;
    @SerializedName("Birthday")                                            //澳门 出生日期
    private String birthday;
    @SerializedName("Sex")                                                 //澳门 性别
    private String sex;
    @SerializedName("FirstIssueDate")                                      //澳门 首次签发日期
    private String firstIssueDate;
    @SerializedName("CurrentIssueDate")                                    //澳门 现签发日期
    private String currentIssueDate;
    @SerializedName("ValidityPeriod")                                      //澳门 有效期
    private String validityPeriod;
    @SerializedName("Symbol")                                              //澳门 符号
    private String symbol;
    @SerializedName("Height")                                              //澳门 身高
    private String height;
    /**
     * Kept as a String rather than a number, so any caller that needs the angle numerically must
     * parse it and handle a null or non-numeric value itself.
     */
    @SerializedName("Angle")                                               //澳门 图像中证件的旋转角度
    private String angle;
    /**
     * Starts as "" rather than null. Gson builds this class through its implicit no-argument
     * constructor, so the initializer runs, and a response without a RetImage key still yields ""
     * from the getter.
     */
    @SerializedName("RetImage")                                            //澳门 返回的图像，默认空字符串
    private String retImage = "";

    public String getAngle() {
        return angle;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCnFirstName() {
        return cnFirstName;
    }

    public String getCnLastName() {
        return cnLastName;
    }

    public String getCurrentIssueDate() {
        return currentIssueDate;
    }

    public String getEnFirstName() {
        return enFirstName;
    }

    public String getEnLastName() {
        return enLastName;
    }

    public String getFirstIssueDate() {
        return firstIssueDate;
    }

    public String getFirstNameCode() {
        return firstNameCode;
    }

    public String getHeight() {
        return height;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getLastNameCode() {
        return lastNameCode;
    }

    public String getRetImage() {
        return retImage;
    }

    public String getSex() {
        return sex;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCnFirstName(String cnFirstName) {
        this.cnFirstName = cnFirstName;
    }

    public void setCnLastName(String cnLastName) {
        this.cnLastName = cnLastName;
    }

    public void setCurrentIssueDate(String currentIssueDate) {
        this.currentIssueDate = currentIssueDate;
    }

    public void setEnFirstName(String enFirstName) {
        this.enFirstName = enFirstName;
    }

    public void setEnLastName(String enLastName) {
        this.enLastName = enLastName;
    }

    public void setFirstIssueDate(String firstIssueDate) {
        this.firstIssueDate = firstIssueDate;
    }

    public void setFirstNameCode(String firstNameCode) {
        this.firstNameCode = firstNameCode;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setLastNameCode(String lastNameCode) {
        this.lastNameCode = lastNameCode;
    }

    /**
     * Accepts null, which is why toString checks for null before asking for the length.
     */
    public void setRetImage(String retImage) {
        this.retImage = retImage;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, adds requestId from OcrResult, and prints
        // retImage as its length: a 40000-character image appears as retImage='40000', and a null
        // image appears as retImage=''.
        return "MacaoIDCardOcrResult{" +
                "cnLastName='" + cnLastName + '\'' +
                ", enLastName='" + enLastName + '\'' +
                ", lastNameCode='" + lastNameCode + '\'' +
                ", cnFirstName='" + cnFirstName + '\'' +
                ", enFirstName='" + enFirstName + '\'' +
                ", firstNameCode='" + firstNameCode + '\'' +
                ", idNumber='" + idNumber + '\'' +
                ", birthday='" + birthday + '\'' +
                ", sex='" + sex + '\'' +
                ", firstIssueDate='" + firstIssueDate + '\'' +
                ", currentIssueDate='" + currentIssueDate + '\'' +
                ", validityPeriod='" + validityPeriod + '\'' +
                ", symbol='" + symbol + '\'' +
                ", height='" + height + '\'' +
                ", angle='" + angle + '\'' +
                ", requestId='" + requestId + '\'' +
                ", retImage='" + (retImage == null ? "" : retImage.length()) + '\'' +
                '}';
    }
}
