/*
 * Holds the fields read from one permit-style document as Gson-mapped strings, on top of the
 * request ID carried by OcrResult. Each field maps a capitalized JSON key to a string that starts
 * empty. When Gson builds the object through the implicit no-argument constructor, a key missing
 * from the response leaves "" rather than null. Getters and setters pass values straight through
 * with no checks.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class PermitOcrResult extends OcrResult {

    @SerializedName("Name")
    private String name = "";

    @SerializedName("EnglishName")
    private String englishName = "";

    @SerializedName("Number")
    private String number = "";

    @SerializedName("Sex")
    private String sex = "";

    @SerializedName("ValidDate")
    private String validDate = "";

    @SerializedName("IssueAuthority")
    private String issueAuthority = "";

    @SerializedName("IssueAddress")
    private String issueAddress = "";

    @SerializedName("Birthday")
    private String birthday = "";


    public String getBirthday() {
        return birthday;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getIssueAddress() {
        return issueAddress;
    }

    public String getIssueAuthority() {
        return issueAuthority;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getSex() {
        return sex;
    }

    public String getValidDate() {
        return validDate;
    }

    /**
     * Setters store whatever is passed, including null, so the empty-string default holds only
     * until a caller overwrites it.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setIssueAddress(String issueAddress) {
        this.issueAddress = issueAddress;
    }

    public void setIssueAuthority(String issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, then requestId from the parent, each
        // wrapped in single quotes. A null field prints as 'null' rather than failing.
        return "PermitOcrResult{" +
                "name='" + name + '\'' +
                ", englishName='" + englishName + '\'' +
                ", number='" + number + '\'' +
                ", sex='" + sex + '\'' +
                ", validDate='" + validDate + '\'' +
                ", issueAuthority='" + issueAuthority + '\'' +
                ", issueAddress='" + issueAddress + '\'' +
                ", birthday='" + birthday + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }
}
