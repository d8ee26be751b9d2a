/*
 * Equality checks for short arrays and short matrices that walk every element instead of returning
 * at the first mismatch.
 */
package unnamed;

/**
 * 比较 short 数组的工具；比较时不在第一个不同处停下
 */
public final class Bits {

    /**
     * 两个 short 数组长度相同且每一项相等
     */
    public static boolean arrayEquals(short[] left, short[] right) {
        // Arrays of different lengths return at once, so only arrays of equal length are walked in
        // full.
        if (left.length != right.length) {
            return false;
        }
        boolean equal = true;
        for (int i = left.length - 1; i >= 0; i--) {
            // The &= keeps the loop running after a mismatch, and equal ends false if any pair
            // differs.
            equal &= left[i] == right[i];
        }
        return equal;
    }

    /**
     * 两个 short 矩阵行数相同且每一行相等
     */
    public static boolean matrixEquals(short[][] left, short[][] right) {
        if (left.length != right.length) {
            return false;
        }
        boolean equal = true;
        for (int i = left.length - 1; i >= 0; i--) {
            // Each row goes through arrayEquals, so a length mismatch in one row makes only that
            // row's term false.
            equal &= arrayEquals(left[i], right[i]);
        }
        return equal;
    }
}
