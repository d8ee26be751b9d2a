/*
 * Static helpers that write errors to the Android log, under the fixed tag or under one the caller
 * gives.
 */
package unnamed;

import android.util.Log;

/**
 * 推送模块的日志
 */
public final class PushLogger {
    private static final String TAG = "Push";

    private PushLogger() {
    }

    public static void logError(Throwable throwable) {
        // String.valueOf turns a null throwable into "null" instead of failing.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /**
     * 以 tag 记录带异常的错误
     */
    public static void logException(String message, Throwable throwable, String tag) {
        Log.e(tag, message, throwable);
    }

    /**
     * Does the same as logException, with the same argument order.
     */
    public static void error(String message, Throwable throwable, String tag) {
        logException(message, throwable, tag);
    }
}
