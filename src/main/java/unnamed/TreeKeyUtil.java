/*
 * Helpers for reading tree-signature key bytes: a big-endian index, a range check against tree
 * height, and slicing out a byte range.
 */
package unnamed;

/**
 * 树签名私钥字节的读取：大端序号、序号是否在树内、按位置截取
 */
public final class TreeKeyUtil {

    /**
     * bytes 开头 size 个字节按大端读出的序号
     */
    public static long readIndex(int size, byte[] bytes) {
        long value = 0;
        for (int i = 0; i < size; i++) {
            // Each step shifts in one byte. Example: bytes {0x00, 0x01, 0x02} with size 3 give 0,
            // then 1, then 258. A size above 8 pushes the highest bytes out of the long.
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /**
     * 高 height 的树有 2^height 个叶子，序号须小于它
     */
    public static boolean isValidIndex(int height, int index) {
        // The long shift keeps height 31 valid: 1L << 31 = 2147483648, above every non-negative
        // int, while negative indexes fail.
        return index >= 0 && index < (1L << height);
    }

    public static byte[] extract(int offset, int length, byte[] bytes) {
        byte[] out = new byte[length];
        // System.arraycopy throws if offset + length runs past the end of bytes.
        System.arraycopy(bytes, offset, out, 0, length);
        return out;
    }
}
