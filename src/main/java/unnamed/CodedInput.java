/*
 * Sequential reader for protobuf-style wire data held in a window of a byte array. readTag yields
 * field tags until the window ends; the caller then reads the value with readInt32, readInt64 or
 * readString, or drops it with skipField. Every read advances position and throws
 * IllegalStateException instead of reading past limit.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * 从字节数组的一段 [offset, offset + length) 顺序读取
 */
public final class CodedInput {

    /**
     * Kept by reference, not copied, so the caller must not change it while reading.
     */
    public final byte[] buffer;

    /**
     * 下一个读取位置
     */
    public int position;

    /**
     * Exclusive end, offset + length. All bounds checks use it rather than buffer.length.
     */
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

    /**
     * 读下一个字段的标签；读到末尾时为 0
     */
    public int readTag() {
        // Reaching limit exactly is the normal end of the message, so 0 is returned instead of an
        // exception.
        if (position == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = (int) readRawVarint64();
        return lastTag;
    }

    /**
     * 跳过一个字段；读到组结束标签时返回 false
     */
    public boolean skipField(int tag) {
        // The low 3 bits of the tag give the wire type. Type 0 is a varint, 1 is 8 fixed bytes, 2
        // is a length prefix plus that many bytes, and 5 is 4 fixed bytes. Types 6 and 7 are
        // rejected.
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skipRawBytes(8);
                return true;
            case 2:
                skipRawBytes((int) readRawVarint64());
                return true;
            case 3:
                // A group start skips nested fields until an end-group tag makes the inner
                // skipField return false, or until the data runs out.
                while (true) {
                    int next = readTag();
                    if (next == 0 || !skipField(next)) {
                        return true;
                    }
                }
            case 4:
                // Returning false is how the group loop above learns its group has ended.
                return false;
            case 5:
                skipRawBytes(4);
                return true;
            default:
                throw new IllegalStateException("Protocol message tag had invalid wire type.");
        }
    }

    public int readInt32() {
        return (int) readRawVarint64();
    }

    public long readInt64() {
        return readRawVarint64();
    }

    /**
     * 读一个 UTF-8 字符串（先是长度，后是内容）
     */
    public String readString() {
        // A length whose int cast is negative, or larger than what remains, is rejected by
        // skipRawBytes before any String is built.
        int length = (int) readRawVarint64();
        skipRawBytes(length);
        // skipRawBytes already moved position past the text, so the text starts at position -
        // length.
        return new String(buffer, position - length, length, StandardCharsets.UTF_8);
    }

    /**
     * 读一个变长整数：每字节低 7 位为数据，最高位表示后面还有
     */
    public long readRawVarint64() {
        long result = 0;
        // At most 10 bytes are read (shifts 0, 7, ..., 63). Example: bytes 0xAC 0x02 give 44 from
        // the first byte and 2 << 7 = 256 from the second, so 300.
        for (int shift = 0; shift < 64; shift += 7) {
            if (position == limit) {
                throw new IllegalStateException("Truncated protocol message.");
            }
            byte b = buffer[position++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalStateException("Protocol message contained a malformed varint.");
    }

    private void skipRawBytes(int length) {
        // Uses limit - position rather than position + length, so a huge length cannot overflow
        // the sum.
        if (length < 0 || length > limit - position) {
            throw new IllegalStateException("Truncated protocol message.");
        }
        position += length;
    }
}
