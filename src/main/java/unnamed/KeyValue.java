package unnamed;

/**
 * 值比较：两者都为 null 或 equals 时相等
 */
public final class KeyValue {
    private KeyValue() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
