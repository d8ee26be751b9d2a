package unnamed;

/**
 * 向字节数组的一段 [offset, offset + length) 顺序写入
 */
public final class CodedOutput {

    public final byte[] buffer;

    /**
     * 下一个写入位置
     */
    public int position;

    /**
     * 可写区域的末尾
     */
    public final int limit;

    public CodedOutput(int offset, int length, byte[] buffer) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }
}
