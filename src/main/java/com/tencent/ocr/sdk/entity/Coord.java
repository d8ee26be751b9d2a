/*
 * Point with X and Y integer fields filled by Gson from JSON.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 坐标点
 */
public class Coord {
    @SerializedName("X")
    private int x;
    @SerializedName("Y")
    private int y;
}
