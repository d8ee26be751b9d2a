package unnamed;

/**
 * 格式化文字的辅助方法。
 */
public final class StringFormatUtil {
    private StringFormatUtil() {
    }

    /**
     * 用参数填入格式串，如 ("请将%s放入框内", "车架号") 得 "请将车架号放入框内"。
     */
    public static String format(String pattern, Object... args) {
        return String.format(pattern, args);
    }
}
