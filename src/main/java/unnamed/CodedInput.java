package unnamed;

/**
 * 从字节数组的一段 [offset, offset + length) 顺序读取
 */
public final class CodedInput {

    public final byte[] buffer;

    /**
     * 下一个读取位置
     */
    public int position;

    public final int limit;

    /**
     * 最后读到的标签，读完整条消息后为 0
     */
    public int lastTag;

    public CodedInput(int offset, int length, byte[] buffer) {
        this.buffer = buffer;
        this.position = offset;
        this.limit = offset + length;
    }
}
