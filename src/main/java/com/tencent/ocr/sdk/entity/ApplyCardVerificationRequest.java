/*
 * Gson-mapped request body carrying the front and back card images as Base64 text, plus
 * nationality and card type, each under the key in its annotation. Every field starts as an empty
 * string. An unset value is therefore still written as "" rather than left out, because Gson skips
 * only null fields by default.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 申请卡核相关
 */
public class ApplyCardVerificationRequest {

    @SerializedName("ImageBase64Front")
    private String mImageBase64Front = "";
    @SerializedName("ImageBase64Back")
    private String mImageBase64Back = "";
    @SerializedName("Nationality")
    private String mNationality = "";
    @SerializedName("CardType")
    private String mCardType = "";

    public String getCardType() {
        return mCardType;
    }

    public String getImageBase64Back() {
        return mImageBase64Back;
    }

    public String getImageBase64Front() {
        return mImageBase64Front;
    }

    public String getNationality() {
        return mNationality;
    }

    public void setCardType(String cardType) {
        this.mCardType = cardType;
    }

    public void setImageBase64Back(String imageBase64Back) {
        this.mImageBase64Back = imageBase64Back;
    }

    public void setImageBase64Front(String imageBase64Front) {
        this.mImageBase64Front = imageBase64Front;
    }

    public void setNationality(String nationality) {
        this.mNationality = nationality;
    }
}
