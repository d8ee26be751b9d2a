/*
 * Stand-in for the OCR SDK's frame-processing framework (com.tencent.youtu.sdkkitframework), which no
 * registry serves: only what the SDK calls, under the names it calls. The framework's entry: its rects, init callback, work modes and parameters.
 */
package com.tencent.youtu.sdkkitframework.pub.framework;

import android.content.Context;
import android.graphics.Rect;

import java.util.HashMap;

public class k {
    private static final k INSTANCE = new k();

    /** 预览区域 */
    public Rect a;
    /** 检测区域 */
    public Rect b;

    public static k a() {
        return INSTANCE;
    }

    public interface a {
        void onError(String error);

        void onInited();
    }

    /** 工作模式；序号 1 到 5 各有一组状态。 */
    public enum c {
        YT_FW_UNKNOWN,
        YT_FW_OCR_TYPE;

        /** 按整数取工作模式 */
        public static final HashMap<Integer, c> h = new HashMap<>();

        static {
            for (c mode : values()) {
                h.put(mode.ordinal(), mode);
            }
        }
    }

    /** 初始化参数 */
    public static class d {
        public Context a;
    }
}
