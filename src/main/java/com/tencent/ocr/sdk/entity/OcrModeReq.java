/*
 * Request body that Gson turns into JSON under the capitalized keys below. It carries a token, a
 * card type and side, and the front and back images as base64 strings. Type and side default to
 * IDCardOCR and FRONT, and both images default to empty strings, so an unset image is sent as ""
 * rather than left out.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class OcrModeReq {
    //OCR token
    @SerializedName("OCRToken")
    private String token;
    //证件类型，默认IDCardOCR
    @SerializedName("Type")
    private String type = "IDCardOCR";
    //证件面，默认FRONT
    @SerializedName("CardSide")
    private String cardSide = "FRONT";
    //证件正面图片base64字符串
    @SerializedName("FrontImageBase64")
    private String frontImageBase64 = "";
    //证件反面图片base64字符串
    @SerializedName("BackImageBase64")
    private String backImageBase64 = "";

    public String getBackImageBase64() {
        return backImageBase64;
    }

    public String getCardSide() {
        return cardSide;
    }

    public String getFrontImageBase64() {
        return frontImageBase64;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public void setBackImageBase64(String backImageBase64) {
        this.backImageBase64 = backImageBase64;
    }

    public void setCardSide(String cardSide) {
        this.cardSide = cardSide;
    }

    public void setFrontImageBase64(String frontImageBase64) {
        this.frontImageBase64 = frontImageBase64;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Calls length() on both image strings, so both must be non-null when this runs. The empty
        // defaults print as '0', and a real image prints only its character count, never its
        // content.
        return "OcrModeReq{" +
                "token='" + token + '\'' +
                ", type='" + type + '\'' +
                ", cardSide='" + cardSide + '\'' +
                ", frontImageBase64='" + frontImageBase64.length() + '\'' +
                ", backImageBase64='" + backImageBase64.length() + '\'' +
                '}';
    }
}
