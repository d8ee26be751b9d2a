/*
 * Static helpers: getName maps a provider code to a fixed lowercase name, three methods throw
 * IllegalArgumentException with the given message, and two write to the log under one tag.
 */
package unnamed;

import android.util.Log;

/**
 * 推送通道名称，以及校验失败时抛出异常、记录日志的工具
 */
public final class PushProviderUtils {
    private static final String TAG = "PushProviderUtils";

    private PushProviderUtils() {
    }

    /**
     * 推送通道编号对应的名称：1 华为，2 OPPO，3 vivo，4 小米
     */
    public static String getName(int provider) {
        // Codes 1 to 4 each map to a name; anything else, such as 0 or 5, gives "unknown".
        switch (provider) {
            case 1:
                return "huawei";
            case 2:
                return "oppo";
            case 3:
                return "vivo";
            case 4:
                return "xiaomi";
            default:
                return "unknown";
        }
    }

    /**
     * throwIllegalArgument, throwIllegal and fail all throw the same exception type with the
     * caller's message.
     */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegal(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logWarning() {
        // Logs a fixed warning text and takes no arguments.
        Log.w(TAG, "storage is already owned");
    }
}
