/*
 * VIN recognition result read from the Vin field of the service response.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 车辆 VIN 码识别结果
 */
public class VinOcrResult extends OcrResult {
    /**
     * 车辆 VIN 码
     */
    @SerializedName("Vin")
    private String vin = "";

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        return "VinOcrResult{" +
                "vin='" + vin + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }
}
