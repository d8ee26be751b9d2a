/*
 * Process-wide switch, reached through Holder.INSTANCE, that gates SDK logging: when debug is
 * false, info, warn and error do nothing.
 */
package com.tencent.ocr.sdk.utils;

import android.util.Log;

import com.tencent.could.component.common.ai.log.AiLog;

/**
 * 调试配置：是否输出 SDK 日志。
 */
public class DebugConfig {
    private static final String TAG = "OcrSdk";

    /**  是否输出调试日志  */
    public volatile boolean debug = false;

    public static final class Holder {
        public static final DebugConfig INSTANCE = new DebugConfig();
    }

    public void info(String tag, String message) {
        if (debug) {
            AiLog.debug(tag, message);
        }
    }

    public void warn(String tag, String message) {
        if (debug) {
            // String.valueOf turns a null message into the text "null" before it is passed to
            // Log.w.
            Log.w(tag, String.valueOf(message));
        }
    }

    public void error(String message) {
        if (debug) {
            AiLog.error(TAG, message);
        }
    }
}
