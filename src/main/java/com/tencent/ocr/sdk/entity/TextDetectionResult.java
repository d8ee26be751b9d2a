/*
 * A recognized text value with its polygon of Coord points, mapped from Value and Polygon; value
 * starts empty but polygon starts null.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextDetectionResult {
    @SerializedName("Polygon")
    private List<Coord> polygon;
    @SerializedName("Value")
    private String value = "";

    public List<Coord> getPolygon() {
        return polygon;
    }

    public String getValue() {
        return value;
    }

    public void setPolygon(List<Coord> polygon) {
        this.polygon = polygon;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Returns only the text, leaving out the polygon.
        return value;
    }
}
