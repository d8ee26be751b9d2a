/*
 * Carries a single boolean flag that Gson reads and writes under the JSON key ML_RetImage, and it
 * stays false unless set.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class MlIdCard {
    @SerializedName("ML_RetImage")
    private boolean mlRetImage;

    public boolean isMlRetImage() {
        return mlRetImage;
    }

    public void setMlRetImage(boolean mlRetImage) {
        this.mlRetImage = mlRetImage;
    }
}
