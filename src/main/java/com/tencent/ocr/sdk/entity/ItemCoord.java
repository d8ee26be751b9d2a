/*
 * Rectangle given as X, Y, Width and Height, filled by Gson from the service JSON.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 区域坐标：左上角与宽高
 */
public class ItemCoord {
    @SerializedName("X")
    private int x;
    @SerializedName("Y")
    private int y;
    @SerializedName("Width")
    private int width;
    @SerializedName("Height")
    private int height;
}
