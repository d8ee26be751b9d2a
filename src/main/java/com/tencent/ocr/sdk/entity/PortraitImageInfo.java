/*
 * Pairs a portrait image string with its ItemCoord position, read by Gson from the
 * ImageCoordinates and PortraitImage keys; neither field has a default, so absent keys leave null.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class PortraitImageInfo {
    @SerializedName("ImageCoordinates")
    private ItemCoord imageCoordinates;

    @SerializedName("PortraitImage")
    private String portraitImage;

    public ItemCoord getImageCoordinates() {
        return imageCoordinates;
    }

    public String getPortraitImage() {
        return portraitImage;
    }

    public void setImageCoordinates(ItemCoord imageCoordinates) {
        this.imageCoordinates = imageCoordinates;
    }

    public void setPortraitImage(String portraitImage) {
        this.portraitImage = portraitImage;
    }
}
