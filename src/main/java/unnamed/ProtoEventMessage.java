/*
 * Protobuf-style message for an event with thirteen optional fields, each paired with a has-flag.
 * mergeFrom reads tagged fields and sets each one's flag. writeTo emits only the flagged fields,
 * in field-number order. computeSerializedSize sums the same fields' encoded sizes and caches the
 * total in serializedSize. These three methods must stay in step, or the reported size will not
 * match the bytes written. The HistoryStore hooks for reading bytes and matching notifications
 * return fixed results.
 */
package unnamed;

import android.service.notification.StatusBarNotification;

import java.io.IOException;

public final class ProtoEventMessage extends HistoryStore {

    /**
     * writeTo and the size computation skip any field whose flag is false, whatever its value, so
     * a caller who assigns a field must also set its flag.
     */
    public boolean hasEventId;
    public boolean hasTimestamp;
    public boolean hasName;
    public boolean hasDescription;
    public boolean hasTag;
    public boolean hasContent;
    public boolean hasSource;
    public boolean hasLevel;
    public boolean hasCount;
    public boolean hasPriority;
    public boolean hasExtra;
    public boolean hasStartTime;
    public boolean hasEndTime;
    /**
     * These defaults apply when a field is absent; level starts at 1, not 0.
     */
    public int eventId = 0;
    public long timestamp = 0L;
    public String name = "";
    public String description = "";
    public String tag = "";
    public String content = "";
    public String source = "";
    public int level = 1;
    public int count = 0;
    public int priority = 0;
    public String extra = "";
    public long startTime = 0L;
    public long endTime = 0L;
    /**
     * -1 means no size has been computed yet.
     */
    public int serializedSize = -1;

    public ProtoEventMessage() {
        super(5);
    }

    /**
     * 指定此消息 {@code writeTo} 方法写入输出的字节数。
     */
    @Override
    public final int getSerializedSize() {
        // The size is recomputed on every call, so changes to fields or flags since an earlier
        // call are always reflected.
        computeSerializedSize();
        return serializedSize;
    }

    @Override
    public final HistoryStore mergeFrom(CodedInput input) {
        while (true) {
            // Each tag is the field number shifted left 3 bits, OR the wire type; 26 = 3<<3 | 2 is
            // field 3 (name) as a length-delimited string, and 16 = 2<<3 | 0 is field 2 as a
            // varint.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 ends the input and the merge.
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped, and the merge stops when skipField returns false.
                    if (!input.skipField(tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // A repeated field overwrites the earlier value, so the last one wins. Fields
                    // absent from the input keep their current values and flags, so merging into a
                    // used instance mixes old and new data.
                    this.eventId = input.readInt32();
                    this.hasEventId = true;
                    break;
                }
                case 16: {
                    this.timestamp = input.readInt64();
                    this.hasTimestamp = true;
                    break;
                }
                case 26: {
                    this.name = input.readString();
                    this.hasName = true;
                    break;
                }
                case 34: {
                    this.description = input.readString();
                    this.hasDescription = true;
                    break;
                }
                case 42: {
                    this.tag = input.readString();
                    this.hasTag = true;
                    break;
                }
                case 50: {
                    this.content = input.readString();
                    this.hasContent = true;
                    break;
                }
                case 58: {
                    this.source = input.readString();
                    this.hasSource = true;
                    break;
                }
                case 64: {
                    this.level = input.readInt32();
                    this.hasLevel = true;
                    break;
                }
                case 72: {
                    this.count = input.readInt32();
                    this.hasCount = true;
                    break;
                }
                case 80: {
                    this.priority = input.readInt32();
                    this.hasPriority = true;
                    break;
                }
                case 90: {
                    this.extra = input.readString();
                    this.hasExtra = true;
                    break;
                }
                case 96: {
                    this.startTime = input.readInt64();
                    this.hasStartTime = true;
                    break;
                }
                case 104: {
                    this.endTime = input.readInt64();
                    this.hasEndTime = true;
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        // Fields are written in ascending field-number order, 1 through 13.
        if (this.hasEventId) {
            output.writeInt32(1, this.eventId);
        }
        if (this.hasTimestamp) {
            // The 64-bit fields are written as a wire-type-0 tag followed by a raw varint;
            // computeSerializedSize mirrors this with computeTagSize plus computeRawVarint64Size.
            output.writeTag(2, 0);
            output.writeRawVarint64(this.timestamp);
        }
        if (this.hasName) {
            output.writeString(3, this.name);
        }
        if (this.hasDescription) {
            output.writeString(4, this.description);
        }
        if (this.hasTag) {
            output.writeString(5, this.tag);
        }
        if (this.hasContent) {
            output.writeString(6, this.content);
        }
        if (this.hasSource) {
            output.writeString(7, this.source);
        }
        if (this.hasLevel) {
            output.writeInt32(8, this.level);
        }
        if (this.hasCount) {
            output.writeInt32(9, this.count);
        }
        if (this.hasPriority) {
            output.writeInt32(10, this.priority);
        }
        if (this.hasExtra) {
            output.writeString(11, this.extra);
        }
        if (this.hasStartTime) {
            output.writeTag(12, 0);
            output.writeRawVarint64(this.startTime);
        }
        if (this.hasEndTime) {
            output.writeTag(13, 0);
            output.writeRawVarint64(this.endTime);
        }
    }

    /**
     * 消息不从流读取，读不到字节
     */
    @Override
    public final int readBytes(byte[] outBuf, int offset, int length) {
        return 0;
    }

    /**
     * 序列化后的字节数
     */
    @Override
    public final int size() {
        // Delegates to getSerializedSize, so this count is recomputed each time as well.
        return getSerializedSize();
    }

    /**
     * 消息与通知栏的通知无关
     */
    @Override
    public final boolean isNotificationFor(StatusBarNotification statusBarNotification) {
        return false;
    }

    /**
     * 计算序列化后的字节数并缓存。
     */
    public final int computeSerializedSize() {
        // Each block mirrors the matching branch in writeTo; with only hasName set, the total is
        // just computeStringSize(3, name), and every other field adds 0.
        int size = 0;
        if (this.hasEventId) {
            size += CodedOutput.computeInt32Size(1, this.eventId);
        }
        if (this.hasTimestamp) {
            size += CodedOutput.computeTagSize(2) + CodedOutput.computeRawVarint64Size(this.timestamp);
        }
        if (this.hasName) {
            size += CodedOutput.computeStringSize(3, this.name);
        }
        if (this.hasDescription) {
            size += CodedOutput.computeStringSize(4, this.description);
        }
        if (this.hasTag) {
            size += CodedOutput.computeStringSize(5, this.tag);
        }
        if (this.hasContent) {
            size += CodedOutput.computeStringSize(6, this.content);
        }
        if (this.hasSource) {
            size += CodedOutput.computeStringSize(7, this.source);
        }
        if (this.hasLevel) {
            size += CodedOutput.computeInt32Size(8, this.level);
        }
        if (this.hasCount) {
            size += CodedOutput.computeInt32Size(9, this.count);
        }
        if (this.hasPriority) {
            size += CodedOutput.computeInt32Size(10, this.priority);
        }
        if (this.hasExtra) {
            size += CodedOutput.computeStringSize(11, this.extra);
        }
        if (this.hasStartTime) {
            size += CodedOutput.computeTagSize(12) + CodedOutput.computeRawVarint64Size(this.startTime);
        }
        if (this.hasEndTime) {
            size += CodedOutput.computeTagSize(13) + CodedOutput.computeRawVarint64Size(this.endTime);
        }
        // The total is cached before it is returned, so serializedSize always holds the last
        // computed value.
        this.serializedSize = size;
        return size;
    }
}
