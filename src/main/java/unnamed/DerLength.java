/*
 * Sizes DER length fields, using the one-byte short form below 128 and the long form otherwise.
 */
package unnamed;

/**
 * DER 编码中长度字段的大小
 */
public final class DerLength {

    /**
     * 编码长度 length 需要的字节数
     */
    public static int encodedSize(int length) {
        if (length < 128) {
            return 1;
        }
        // Long form is one count byte plus one byte per significant byte of the length: 300
        // (0x12C) needs 1 + 2 = 3.
        int size = 1;
        for (int value = length; value != 0; value >>>= 8) {
            size++;
        }
        return size;
    }
}
