/*
 * Copies a short array, returning null for null; clone gives an independent copy.
 */
package unnamed;

/**
 * 数组复制，null 返回 null
 */
public final class ArrayUtils {

    public static short[] copyShorts(short[] data) {
        return data == null ? null : data.clone();
    }
}
