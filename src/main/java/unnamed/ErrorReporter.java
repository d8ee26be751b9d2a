/*
 * Turns a rejected argument into an unchecked exception, so report never returns normally.
 */
package unnamed;

/**
 * 报告无法处理的参数：以 IllegalArgumentException 抛出
 */
public final class ErrorReporter {

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
