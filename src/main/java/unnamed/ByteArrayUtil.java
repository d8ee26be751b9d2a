package unnamed;

/**
 * 字节数组拼接
 */
public final class ByteArrayUtil {

    /**
     * 把 src 整个复制到 dst 的 offset 处
     */
    public static void copyBytes(int offset, byte[] dst, byte[] src) {
        if (src.length + offset > dst.length) {
            throw new IllegalArgumentException("src length + offset must not be greater than size of destination");
        }
        System.arraycopy(src, 0, dst, offset, src.length);
    }
}
