/*
 * Single-option configuration whose return-image type Gson writes under RetImageType; it stays
 * null, and so is left out by default, until set.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 名片识别配置
 */
public class BusinessCard {

    /**
     * 返回图片类型
     */
    @SerializedName("RetImageType")
    private String retImageType;

    public String getRetImageType() {
        return retImageType;
    }

    public void setRetImageType(String retImageType) {
        this.retImageType = retImageType;
    }
}
