/*
 * Stand-in for the OCR SDK's frame-processing framework (com.tencent.youtu.sdkkitframework), which no
 * registry serves: only what the SDK calls, under the names it calls. State names.
 */
package com.tencent.youtu.sdkkitframework.pub.framework;

public class c {
    public enum b {
        OCR_AUTO_DETECT_STATE,
        OCR_MANUAL_DETECT_STATE
    }

    public static String a(b state) {
        return state.name();
    }
}
