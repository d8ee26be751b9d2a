/*
 * ByteBuffer helpers: a shared slot for a reusable byte array, a holder describing a backing array
 * and its range, and a method that writes a whole buffer to a file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ByteBuffer 工具：可复用的临时数组、带底层数组的缓冲区视图、写入文件
 */
public final class BufferUtils {

    /**
     * 可复用的临时字节数组
     */
    public static final AtomicReference<byte[]> cache = new AtomicReference<>();

    private BufferUtils() {
    }

    /**
     * 把缓冲区的全部内容写入文件
     */
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        // Rewinding to 0 makes the write start at the beginning wherever callers left the
        // position, and the write still stops at the limit.
        buffer.position(0);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            FileChannel channel = raf.getChannel();
            channel.write(buffer);
            // force(false) flushes the content to storage before the file closes, without forcing
            // metadata.
            channel.force(false);
        } finally {
            // This is in finally so the position is reset even when the write throws.
            buffer.position(0);
        }
    }

    /**
     * 缓冲区的底层数组及其有效范围
     */
    public static final class ArrayBuffer {
        /**
         * Together with limit, this marks the valid range inside array.
         */
        public final int offset;
        public final int limit;
        public final byte[] array;

        public ArrayBuffer(int offset, int limit, byte[] array) {
            this.offset = offset;
            this.limit = limit;
            this.array = array;
        }
    }
}
