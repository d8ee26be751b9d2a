package unnamed;

/**
 * 通用工具：按大端序把整数写入字节数组
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * 把 int 按大端序写到 buffer 的 offset 处（4 字节）
     */
    public static void writeIntBigEndian(int value, int offset, byte[] buffer) {
        for (int i = 0; i < 4; i++) {
            buffer[offset + i] = (byte) (value >>> (24 - 8 * i));
        }
    }

    /**
     * 把 long 按大端序写到 buffer 的 offset 处（8 字节）
     */
    public static void writeLongBigEndian(long value, byte[] buffer, int offset) {
        for (int i = 0; i < 8; i++) {
            buffer[offset + i] = (byte) (value >>> (56 - 8 * i));
        }
    }
}
