/*
 * Base for elements that encode themselves to bytes and compare through the object returned by
 * create. getEncoded uses Asn1Writer, and getEncodedByFormat picks an EncodingWriter mode by name.
 * Equality and hashing both go through create, so subclasses get consistent equals and hashCode
 * from that one method.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class AsnElement implements ItemProvider {
    public final byte[] getEncoded() throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        new Asn1Writer(outputStream).writeObject(this);
        return outputStream.toByteArray();
    }

    public final byte[] getEncodedByFormat(String format) throws IOException {
        ByteArrayOutputStream outputStream;
        EncodingWriter writer;
        // "DER" selects mode 0 and "DL" mode 1; any other name falls back to getEncoded, and a
        // null format fails on the equals call.
        if (format.equals("DER")) {
            outputStream = new ByteArrayOutputStream();
            writer = new EncodingWriter(outputStream, 0);
        } else if (format.equals("DL")) {
            outputStream = new ByteArrayOutputStream();
            writer = new EncodingWriter(outputStream, 1);
        } else {
            return getEncoded();
        }
        writer.writeElement(this);
        return outputStream.toByteArray();
    }

    @Override
    public boolean equals(Object thisObj) {
        if (this == thisObj) {
            return true;
        }
        // Any ItemProvider, not only an AsnElement, may compare equal if the create results match.
        if (!(thisObj instanceof ItemProvider)) {
            return false;
        }
        ItemProvider provider = (ItemProvider) thisObj;
        return create().equals(provider.create());
    }

    @Override
    public int hashCode() {
        return create().hashCode();
    }
}
