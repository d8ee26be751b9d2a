/*
 * Stand-in for the LiteAV player SDK's moving watermark settings
 * (com.tencent.liteav.demo.superplayer.model.entity.DynamicWaterConfig), which no registry serves.
 */
package com.tencent.liteav.demo.superplayer.model.entity;

public class DynamicWaterConfig {
    public final String dynamicText;
    public final int textSize;
    public final int textColor;

    public DynamicWaterConfig(String dynamicText, int textSize, int textColor) {
        this.dynamicText = dynamicText;
        this.textSize = textSize;
        this.textColor = textColor;
    }
}
