/*
 * Holds three string constants used as event and mask keys; the private constructor stops
 * instances being made.
 */
package com.tencent.ocr.sdk.utils;

public class OcrEventParam {
    public static final String OCR_KEY_EVENT_SWITCH_TO_MANUAL_MODE = "SwitchToManualMode";
    public static final String OCR_KEY_EVENT_TIME_OUT_STATUS = "TimeoutStatus";
    public static final String OCR_KEY_MASK_CENTER_RECT = "CenterMarkRect";

    private OcrEventParam() {
    }
}
