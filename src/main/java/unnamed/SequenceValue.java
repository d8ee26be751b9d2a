/*
 * Encodes its elements as one DER SEQUENCE. Each element is written in order into a buffer, which
 * is then emitted as tag 0x30 followed by its length and its bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 定长编码的 SEQUENCE：标签 0x30、内容长度，再依次写入各元素
 */
public final class SequenceValue extends DerObject {
    public final int mode;

    public SequenceValue(MultiCallback vector, int mode) {
        super(vector);
        this.mode = mode;
    }

    private byte[] contents() throws IOException {
        // Rebuilt on every call, so encodeTo and encodedLength each serialize all the elements
        // again.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Asn1Writer writer = new Asn1Writer(out);
        for (int i = 0; i < size(); i++) {
            writer.writeObject(getObjectAt(i));
        }
        return out.toByteArray();
    }

    @Override
    public void encodeTo(Asn1Writer writer) throws IOException {
        writer.writeValue(0x30, contents());
    }

    @Override
    public int encodedLength() throws IOException {
        int length = contents().length;
        // Tag byte, then length field, then content. With 5 content bytes and a one-byte length
        // field this gives 1 + 1 + 5 = 7.
        return 1 + DerLength.encodedSize(length) + length;
    }
}
