/*
 * One piece of recognized text with its integer confidence, mapped by Gson from DetectedText and
 * Confidence.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

public class TextDetection {
    /**
     * Confidence is a primitive int, so a missing Confidence key yields 0, while a missing
     * DetectedText yields null.
     */
    @SerializedName("Confidence")
    private int confidence;
    @SerializedName("DetectedText")
    private String detectedText;

    public int getConfidence() {
        return confidence;
    }

    public String getDetectedText() {
        return detectedText;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    public void setDetectedText(String detectedText) {
        this.detectedText = detectedText;
    }

    @Override
    public String toString() {
        // Prints detectedText before confidence, the reverse of declaration order.
        return "TextDetection{" +
                "detectedText='" + detectedText + '\'' +
                ", confidence=" + confidence +
                '}';
    }
}
