/*
 * Gson target for a general recognition response, holding the request id and the list of
 * TextDetection entries.
 */
package com.tencent.ocr.sdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 通用
 */
public class GeneraResultEntry {
    @SerializedName("RequestId")
    private String requestId;
    /**
     * No default list is assigned, so this stays null when the JSON has no TextDetections key.
     */
    @SerializedName("TextDetections")
    private List<TextDetection> textDetections;

    public String getRequestId() {
        return requestId;
    }

    public List<TextDetection> getTextDetections() {
        return textDetections;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setTextDetections(List<TextDetection> textDetections) {
        this.textDetections = textDetections;
    }

    /**
     * The list is printed through each TextDetection's own toString.
     */
    @Override
    public String toString() {
        return "GeneraResultEntry{" +
                "requestId='" + requestId + '\'' +
                ", textDetections=" + textDetections +
                '}';
    }
}
