/*
 * Asn1Writer subclass that records an encoding mode at construction. writeElement hands the
 * provider straight to the inherited writeObject.
 */
package unnamed;

import java.io.OutputStream;
import java.io.IOException;

/**
 * 按指定的编码方式写入：0 为 DER，1 为 DL
 */
public final class EncodingWriter extends Asn1Writer {

    public final int mode;

    public EncodingWriter(OutputStream out, int mode) {
        super(out);
        this.mode = mode;
    }

    /**
     * 写入 provider 给出的对象
     */
    public void writeElement(ItemProvider provider) throws IOException {
        writeObject(provider);
    }
}
