/*
 * Static string-joining helpers; concat is built on newBuilder.
 */
package unnamed;

/**
 * 字符串拼接的辅助方法。
 */
public final class StringConcatUtil {
    private StringConcatUtil() {
    }

    /**
     * 按次序拼接各段文字。
     */
    public static String concat(String... parts) {
        return newBuilder(parts).toString();
    }

    /**
     * 文字在前、整数在后拼接，如 ("version is", 30) 得 "version is30"。
     */
    public static String concatStringInt(int value, String text) {
        return text + value;
    }

    /**
     * 以各段文字开头的 StringBuilder，供调用方继续追加。
     */
    public static StringBuilder newBuilder(String... parts) {
        StringBuilder builder = new StringBuilder();
        // A null part is appended as "null"; calling with no parts returns an empty builder.
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
