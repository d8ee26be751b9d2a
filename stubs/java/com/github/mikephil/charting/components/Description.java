/*
 * Stand-in for MPAndroidChart's chart description (the library is not served by a registry): its text and
 * alignment.
 */
package com.github.mikephil.charting.components;

import android.graphics.Paint;

public class Description extends ComponentBase {

    private String text = "Description Label";
    private Paint.Align textAlign = Paint.Align.RIGHT;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextAlign(Paint.Align align) {
        this.textAlign = align;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }
}
