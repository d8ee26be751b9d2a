/*
 * Byte array copy that keeps null as null, with copyBytes as a second name for copyOf.
 */
package unnamed;

/**
 * 字节数组工具
 */
public final class ByteUtils {

    /**
     * 复制字节数组，null 返回 null
     */
    public static byte[] copyOf(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] copy = new byte[data.length];
        System.arraycopy(data, 0, copy, 0, data.length);
        return copy;
    }

    /**
     * 复制字节数组，同 copyOf
     */
    public static byte[] copyBytes(byte[] data) {
        return copyOf(data);
    }
}
