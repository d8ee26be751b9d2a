/*
 * Writes DER tag-length-value items to an OutputStream. writeValue writes one primitive item, and
 * writeObject lets a provider's object encode itself through this same writer.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 把 ASN.1 对象按 DER 规则写入输出流
 */
public class Asn1Writer {

    public final OutputStream out;

    public Asn1Writer(OutputStream out) {
        this.out = out;
    }

    public void write(int value) throws IOException {
        out.write(value);
    }

    /**
     * 写入长度：小于 128 时一个字节，否则先写字节数（最高位置 1）再写大端的长度
     */
    public void writeLength(int length) throws IOException {
        // The short form fits lengths 0 to 127 into a single byte.
        if (length < 128) {
            out.write(length);
            return;
        }
        // Gives the number of big-endian length bytes; for example, for 300, if
        // DerLength.encodedSize returns 3, the output is 0x82, then 0x01 and 0x2C.
        int size = DerLength.encodedSize(length) - 1;
        out.write(0x80 | size);
        for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
            // OutputStream.write keeps only the low 8 bits, so the shift alone selects each byte.
            out.write(length >> shift);
        }
    }

    /**
     * 写入一个基本对象：标签、长度和内容
     */
    public void writeValue(int tag, byte[] contents) throws IOException {
        out.write(tag);
        writeLength(contents.length);
        out.write(contents);
    }

    /**
     * 写入 provider 给出的对象
     */
    public void writeObject(ItemProvider provider) throws IOException {
        if (provider == null) {
            // A null provider is rejected with IOException before create is called.
            throw new IOException("null object detected");
        }
        provider.create().encodeTo(this);
    }
}
