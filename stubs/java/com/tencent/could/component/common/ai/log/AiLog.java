/*
 * Stand-in for the OCR SDK's log component (com.tencent.could.component.common.ai), which no
 * registry serves: writes to android.util.Log.
 */
package com.tencent.could.component.common.ai.log;

import android.util.Log;

public final class AiLog {
    private AiLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /** 释放日志；这里没有需要释放的资源。 */
    public static void release() {
    }
}
