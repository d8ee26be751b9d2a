/*
 * Thin static wrappers over Android Log at debug, info, warn and error levels. One-argument
 * methods log under the fixed tag LogUtil, and two-argument methods log under the caller's tag.
 * Several names are aliases with identical bodies. For example, log(tag, msg) matches logTagged,
 * and error(msg), e(msg) and logError all do the same thing.
 */
package unnamed;

import android.util.Log;

/**
 * 日志工具：无 tag 的写到默认 tag 下，带 tag 的写到给定 tag 下
 */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logTagged(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnTagged(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void errorTagged(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(Throwable throwable) {
        // Uses the throwable's string form as the message, so a null throwable logs the text null
        // with no stack trace.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
