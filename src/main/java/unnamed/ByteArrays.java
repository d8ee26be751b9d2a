/*
 * Equality and hash helpers for byte arrays, short arrays and short matrices, plus a deep copy of
 * a two-dimensional byte array.
 */
package unnamed;

/**
 * 数组的比较和散列
 */
public final class ByteArrays {

    /**
     * 两个字节数组内容相同（都为 null 也算相同）
     */
    public static boolean areEqual(byte[] left, byte[] right) {
        return java.util.Arrays.equals(left, right);
    }

    /**
     * 字节数组的散列值，null 为 0
     */
    public static int hashCode(byte[] data) {
        if (data == null) {
            return 0;
        }
        // Seeding with length + 1 gives an empty array the hash 1, which differs from the 0 used
        // for null.
        int hash = data.length + 1;
        for (int i = data.length - 1; i >= 0; i--) {
            // Each step multiplies by 257 and then XORs the next byte, working from the end; bytes
            // enter signed, so 0xFF becomes -1 and flips every bit.
            hash = hash * 257 ^ data[i];
        }
        return hash;
    }

    /**
     * short 数组的散列值，null 为 0
     */
    public static int arrayHashCode(short[] data) {
        if (data == null) {
            return 0;
        }
        int hash = data.length + 1;
        for (int i = data.length - 1; i >= 0; i--) {
            // Masking with 0xffff feeds each short in as unsigned, unlike the byte hash above.
            hash = hash * 257 ^ (data[i] & 0xffff);
        }
        return hash;
    }

    /**
     * short 矩阵的散列值，由每一行的散列值合成
     */
    public static int matrixHashCode(short[][] data) {
        int hash = 0;
        // Rows are folded from first to last with a multiplier of 257 and addition, and a null row
        // contributes 0.
        for (int i = 0; i != data.length; i++) {
            hash = hash * 257 + arrayHashCode(data[i]);
        }
        return hash;
    }

    /**
     * 二维字节数组的深拷贝（null 仍为 null）
     */
    public static byte[][] deepCopy(byte[][] data) {
        if (data == null) {
            return null;
        }
        byte[][] copy = new byte[data.length][];
        for (int i = 0; i < data.length; i++) {
            // Each row is cloned, so writing to the copy never changes the original rows.
            copy[i] = data[i] == null ? null : data[i].clone();
        }
        return copy;
    }
}
