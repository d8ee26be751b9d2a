/*
 * Logs messages at info or error level after folding line breaks, so each message prints as one
 * line.
 */
package unnamed;

import android.util.Log;

import java.util.regex.Pattern;

/**
 * 日志：消息里的换行换成空格，一条消息只占一行
 */
public final class LogHelper {
    /** 换行 */
    public static final Pattern PATTERN = Pattern.compile("[\\r\\n]+");

    private LogHelper() {
    }

    public static String formatMessage(String message) {
        // Each run of breaks becomes a single space, so "a\r\n\nb" gives "a b"; null gives an
        // empty string.
        return message == null ? "" : PATTERN.matcher(message).replaceAll(" ");
    }

    public static void log(String tag, String message) {
        Log.i(tag, formatMessage(message));
    }

    public static void printError(String tag, String message) {
        Log.e(tag, formatMessage(message));
    }
}
