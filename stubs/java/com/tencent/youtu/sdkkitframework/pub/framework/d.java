/*
 * Stand-in for the OCR SDK's frame-processing framework (com.tencent.youtu.sdkkitframework), which no
 * registry serves: only what the SDK calls, under the names it calls. The config section of each work mode.
 */
package com.tencent.youtu.sdkkitframework.pub.framework;

import java.util.HashMap;

public class d {
    public static final String a = "YtSDKKitFramework";
    public static final HashMap<k.c, String> b = new HashMap<>();

    static {
        b.put(k.c.YT_FW_UNKNOWN, "unknown");
        b.put(k.c.YT_FW_OCR_TYPE, "ocr");
    }
}
