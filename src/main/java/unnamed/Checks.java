/*
 * Helper whose fail method always throws IllegalStateException with the given message.
 */
package unnamed;

/**
 * 校验失败时抛出异常的工具
 */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
