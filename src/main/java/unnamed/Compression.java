/*
 * Groups the decompression contract: decompress maps one byte array to another and may throw any
 * exception.
 */
package unnamed;

/**
 * 数据压缩
 */
public final class Compression {

    /**
     * 解压数据
     */
    public interface Decompressor {

        byte[] decompress(byte[] data) throws Exception;
    }
}
