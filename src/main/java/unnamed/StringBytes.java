/*
 * Turns a string into bytes, one byte per char.
 */
package unnamed;

/**
 * 字符串转字节：每个字符取低 8 位
 */
public final class StringBytes {

    public static byte[] toBytes(String string) {
        byte[] bytes = new byte[string.length()];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps only the low 8 bits, so U+0141 becomes 0x41.
            bytes[i] = (byte) string.charAt(i);
        }
        return bytes;
    }
}
