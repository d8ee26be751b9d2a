/*
 * Helper for chaining hash codes.
 */
package unnamed;

/**
 * 哈希工具
 */
public final class HashUtil {
    private HashUtil() {
    }

    /**
     * 把一个整数与一个对象的哈希值合并
     */
    public static int combine(int value, Object object) {
        // The usual 31-multiplier step with null counted as 0: combine(1, "a") gives 31 + 97 =
        // 128.
        return 31 * value + (object == null ? 0 : object.hashCode());
    }
}
