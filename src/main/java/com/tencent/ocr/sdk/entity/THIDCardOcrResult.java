/*
 * Carries the fields read from one card result as Gson-mapped strings, extending OcrResult. All
 * nine fields start as the empty string, so a key absent from the JSON stays "" when Gson builds
 * the object through the implicit no-argument constructor. The class declares no toString, so
 * printing it uses the one inherited from OcrResult or Object.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class THIDCardOcrResult extends OcrResult {
    /**
     * Mapped from the JSON key ID, while the Java name is lowercase id, so the accessors are
     * spelled getId and setId.
     */
    @SerializedName("ID")
    private String id = "";

    @SerializedName("ThaiName")
    private String thaiName = "";

    @SerializedName("EnFirstName")
    private String enFirstName = "";

    @SerializedName("Address")
    private String address = "";

    @SerializedName("Birthday")
    private String birthday = "";

    @SerializedName("IssueDate")
    private String issueDate = "";

    @SerializedName("ExpirationDate")
    private String expirationDate = "";

    @SerializedName("EnLastName")
    private String enLastName = "";

    /**
     * Holds the portrait as a plain string exactly as Gson read it; no decoding or size check
     * happens here.
     */
    @SerializedName("PortraitImage")
    private String portraitImage = "";

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEnFirstName() {
        return enFirstName;
    }

    public String getEnLastName() {
        return enLastName;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getId() {
        return id;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getPortraitImage() {
        return portraitImage;
    }

    public String getThaiName() {
        return thaiName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEnFirstName(String enFirstName) {
        this.enFirstName = enFirstName;
    }

    public void setEnLastName(String enLastName) {
        this.enLastName = enLastName;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setPortraitImage(String portraitImage) {
        this.portraitImage = portraitImage;
    }

    public void setThaiName(String thaiName) {
        this.thaiName = thaiName;
    }
}
