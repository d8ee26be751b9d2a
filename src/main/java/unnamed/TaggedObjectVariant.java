/*
 * Encodes an ASN.1 tagged object with a context-specific tag. encoded serializes the inner object,
 * then keeps it whole for an explicit tag or strips the inner tag and length for an implicit one.
 * It then puts the new tag and length in front. encodedLength and encodeTo both rebuild these
 * bytes on every call.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 带标签对象的 DER（mode 为 0）或 DL（mode 为 1）编码形式：
 * 显式标签把内部对象整个包在标签里，隐式标签用自己的标签替换内部对象的标签
 */
public final class TaggedObjectVariant extends TaggedObject {

    public final int mode;

    public TaggedObjectVariant(boolean explicit, int tagNo, ItemProvider obj, int mode) {
        super(explicit, tagNo, obj);
        this.mode = mode;
    }

    @Override
    public boolean isConstructed() {
        // An explicit tag always wraps another element, so it is constructed; an implicit tag
        // takes the inner object's form.
        return explicit || value.create().isConstructed();
    }

    @Override
    public int encodedLength() throws IOException {
        return encoded().length;
    }

    @Override
    public void encodeTo(Asn1Writer writer) throws IOException {
        writer.out.write(encoded());
    }

    private byte[] encoded() throws IOException {
        ByteArrayOutputStream inner = new ByteArrayOutputStream();
        new Asn1Writer(inner).writeObject(value);
        byte[] innerBytes = inner.toByteArray();
        byte[] contents = innerBytes;
        if (!explicit) {
            // 隐式标签只留内部对象的内容：跳过它的标签和长度
            int pos = 1;
            if ((innerBytes[0] & 0x1F) == 0x1F) {
                while ((innerBytes[pos++] & 0x80) != 0) {
                }
            }
            // A short-form length below 128 is the length itself; in long form the low 7 bits
            // count the length bytes that follow, so 0x82 skips two more.
            int lengthByte = innerBytes[pos++] & 0xFF;
            if (lengthByte > 127) {
                pos += lengthByte & 0x7F;
            }
            contents = new byte[innerBytes.length - pos];
            System.arraycopy(innerBytes, pos, contents, 0, contents.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Asn1Writer writer = new Asn1Writer(out);
        // 0x80 marks the context-specific class and 0x20 marks constructed, so explicit tag 3
        // encodes as 0xA3.
        int flags = 0x80 | (isConstructed() ? 0x20 : 0);
        if (tagNo < 31) {
            writer.write(flags | tagNo);
        } else {
            writer.write(flags | 0x1F);
            // Writes the tag number in base 128, high group first, with 0x80 on every group but
            // the last; primitive tag 200 gives 0x9F 0x81 0x48.
            for (int shift = (31 - Integer.numberOfLeadingZeros(tagNo)) / 7 * 7; shift > 0; shift -= 7) {
                writer.write(0x80 | (tagNo >> shift) & 0x7F);
            }
            writer.write(tagNo & 0x7F);
        }
        writer.writeLength(contents.length);
        out.write(contents);
        return out.toByteArray();
    }
}
