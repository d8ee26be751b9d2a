/*
 * Lower-case hex encoder producing two characters per byte, high nibble first.
 */
package unnamed;

/**
 * 字节数组转为十六进制文本
 */
public final class HexStrings {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String toHexString(byte[] data) {
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking after the shift undoes sign extension: byte -1 gives 15 and 15, that is
            // "ff".
            chars[i * 2] = DIGITS[(data[i] >> 4) & 0xf];
            chars[i * 2 + 1] = DIGITS[data[i] & 0xf];
        }
        return new String(chars);
    }
}
