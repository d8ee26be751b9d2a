/*
 * Turns the elements of a ContentSource into one BER value: it encodes each element in index
 * order, joins the bytes, and wraps them in a BerOctetStringValue with the configured tag.
 * create() is the unchecked entry point; it calls openStream() and rethrows any IOException as
 * WrappedStateException2.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

public final class BerSequenceEncoder implements ItemProvider, StreamSource {
    public final ContentSource generator;
    public final int tag;

    public BerSequenceEncoder(int i, ContentSource contentSource) {
        this.tag = i;
        this.generator = contentSource;
    }

    @Override
    public final Item create() {
        try {
            return openStream();
        } catch (IOException e) {
            throw new WrappedStateException2(e.getMessage(), e);
        }
    }

    @Override
    public final Item openStream() throws IOException {
        MultiCallback elements = this.generator.getElements();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i = 0;
        // The size is read from the backing Vector on each pass. If any element fails to encode,
        // the loop stops and the error is rethrown with a malformed-object message.
        while (i != ((Vector) elements.target).size()) {
            try {
                byteArrayOutputStream.write(((AsnElement) elements.getEntry(i)).encode("BER"));
                i++;
            } catch (IOException e) {
                throw new WrappedStateException2("malformed object: " + e, e);
            }
        }
        // With no elements the buffer stays empty, so the value carries zero bytes.
        return new BerOctetStringValue(this.tag, byteArrayOutputStream.toByteArray(), 0, true);
    }
}
