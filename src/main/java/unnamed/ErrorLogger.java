/*
 * Static helpers that throw or build error text. Every method except appendExceptionMessage always
 * throws, so calls to them never return normally.
 */
package unnamed;

/**
 * 生成错误信息并抛出异常的辅助方法
 */
public final class ErrorLogger {

    /**
     * 不支持的类型
     */
    public static void unsupportedType() {
        throw new IllegalArgumentException("unsupported type");
    }

    /**
     * 不应发生的异常，作为 AssertionError 抛出
     */
    public static void throwAssertion(Throwable cause) {
        throw new AssertionError(cause);
    }

    /**
     * 在 builder 后追加分隔符和对象，作为 IllegalStateException 抛出
     */
    public static void throwIllegalStateFromBuilder(StringBuilder builder, String separator, Object value) {
        // The builder is changed before the throw, so the caller's builder keeps the appended
        // separator and value.
        builder.append(separator);
        builder.append(value);
        throw new IllegalStateException(builder.toString());
    }

    /**
     * 在 builder 后追加异常信息并返回文本
     */
    public static String appendExceptionMessage(Exception e, StringBuilder builder) {
        // getMessage may be null, and StringBuilder then appends the text "null".
        builder.append(e.getMessage());
        return builder.toString();
    }
}
