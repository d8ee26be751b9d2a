/*
 * Base for ASN.1 values: each subclass reports its encoded length, writes its own DER bytes and
 * compares by value, while create() returns the object itself so that an Item is also its own
 * ItemProvider. getEncoded writes through Asn1Writer, equals unwraps any ItemProvider with
 * create() before comparing, and fromByteArray reads back an OCTET STRING or a context-tagged
 * value, recursing into constructed tags.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * ASN.1 基本对象：知道自己编码后的长度，能把自己写入 Asn1Writer；相等由 asn1Equals 判断
 */
public abstract class Item implements ItemProvider {

    @Override
    public Item create() {
        return this;
    }

    /**
     * 与另一个对象的值相同
     */
    public abstract boolean asn1Equals(Item other);

    /**
     * 写入编码（标签、长度和内容）
     */
    public abstract void encodeTo(Asn1Writer writer) throws IOException;

    /**
     * 编码后的字节数
     */
    public abstract int encodedLength() throws IOException;

    /**
     * 是否为构造类型（内容由其它对象组成）
     */
    public abstract boolean isConstructed();

    /**
     * 按给定格式（"DER" 等）编码后的字节；这些对象只有一种编码
     */
    public final byte[] getEncoded(String format) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        new Asn1Writer(out).writeObject(this);
        return out.toByteArray();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ItemProvider is compared by the Item it creates, so a wrapper equals the value it
        // produces.
        return other instanceof ItemProvider && asn1Equals(((ItemProvider) other).create());
    }

    /**
     * 读回一段 DER 编码：OCTET STRING，或带标签的对象（构造类型为显式标签，其内容再按此读出）
     */
    public static Item fromByteArray(byte[] data) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        int tag = in.read();
        if (tag < 0) {
            throw new IOException("EOF found when tag expected");
        }
        // The low five bits are the tag number; 0x1F means the number follows in base-128 bytes,
        // each with its top bit set except the last, so 9F 81 00 gives (1 << 7) | 0 = 128.
        int tagNo = tag & 0x1F;
        if (tagNo == 0x1F) {
            tagNo = 0;
            int b;
            do {
                b = in.read();
                if (b < 0) {
                    throw new IOException("EOF found inside tag value.");
                }
                tagNo = (tagNo << 7) | (b & 0x7F);
            } while ((b & 0x80) != 0);
        }
        int length = in.read();
        if (length < 0) {
            throw new IOException("EOF found when length expected");
        }
        // Above 127, the low seven bits count the length bytes that follow in big-endian order: 82
        // 01 00 means length 256.
        if (length > 127) {
            int size = length & 0x7F;
            length = 0;
            for (int i = 0; i < size; i++) {
                length = (length << 8) | in.read();
            }
        }
        // The length must match the remaining bytes exactly, so trailing or missing data is
        // rejected.
        if (length < 0 || length != in.available()) {
            throw new IOException("corrupted stream - length " + length + " does not match the data");
        }
        byte[] contents = new byte[length];
        in.read(contents, 0, length);
        // Tag 4 is the universal OCTET STRING.
        if (tag == 4) {
            return new OctetStringValue(contents);
        }
        // Class bits 10 mark a context-specific tag. If bit 0x20 is set the value is constructed
        // and its contents are parsed again as a nested value; otherwise the raw contents are kept
        // as an OCTET STRING.
        if ((tag & 0xC0) == 0x80) {
            if ((tag & 0x20) != 0) {
                return new TaggedObjectVariant(true, tagNo, fromByteArray(contents), 0);
            }
            return new TaggedObjectVariant(false, tagNo, new OctetStringValue(contents), 0);
        }
        throw new IOException("unknown tag " + tag + " encountered");
    }
}
