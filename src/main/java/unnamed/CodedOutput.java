/*
 * Sequential writer for protobuf-style wire data into a window of a byte array. Writes start with
 * writeTag and then add the encoded value, advancing position. The static compute*Size methods
 * give the encoded byte counts so a caller can size the buffer before writing. Running out of room
 * throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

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
        // Exclusive end, offset + length; checks compare position against it, not buffer.length.
        this.limit = offset + length;
    }

    /**
     * 写字段标签：字段号左移 3 位，低 3 位为线类型
     */
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        // Example: field 1 with wire type 2 gives (1 << 3) | 2 = 0x0A, a single byte.
        writeRawVarint64((fieldNumber << 3) | wireType);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        // The int widens to long with sign extension, so any negative value takes 10 bytes;
        // computeInt32Size counts it the same way.
        writeRawVarint64(value);
    }

    /**
     * 写一个 UTF-8 字符串字段（先是长度，后是内容）
     */
    public void writeString(int fieldNumber, String value) throws IOException {
        writeTag(fieldNumber, 2);
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // The length prefix goes out before the content, and the room check covers only the
        // content bytes.
        writeRawVarint64(bytes.length);
        if (bytes.length > limit - position) {
            throw new IOException("CodedOutput was writing to a flat byte array and ran out of space.");
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    /**
     * 写一个变长整数：每字节低 7 位为数据，最高位表示后面还有
     */
    public void writeRawVarint64(long value) throws IOException {
        // Emits 7 bits per byte, least significant first. Example: 300 gives 44 with 2 left over,
        // so 0xAC is written; then 2 with nothing left, so 0x02. The do-while makes 0 take one
        // byte.
        do {
            if (position == limit) {
                throw new IOException("CodedOutput was writing to a flat byte array and ran out of space.");
            }
            byte b = (byte) (value & 0x7F);
            value >>>= 7;
            buffer[position++] = value == 0 ? b : (byte) (b | 0x80);
        } while (value != 0);
    }

    /**
     * The wire type fits in the low 3 bits, so it never changes the tag's size and is left out
     * here.
     */
    public static int computeTagSize(int fieldNumber) {
        return computeRawVarint64Size(fieldNumber << 3);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        // The string is encoded a second time only to get its byte count; non-ASCII characters
        // take more than one byte each.
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeTagSize(fieldNumber) + computeRawVarint64Size(length) + length;
    }

    /**
     * 变长整数编码后的字节数
     */
    public static int computeRawVarint64Size(long value) {
        // Counts 7-bit groups with an unsigned shift. Example: 300 takes 2 bytes and -1L takes 10.
        int size = 1;
        while ((value >>>= 7) != 0) {
            size++;
        }
        return size;
    }
}
