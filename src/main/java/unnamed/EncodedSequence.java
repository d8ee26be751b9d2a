/*
 * Encodes an external-style ASN.1 element as one constructed value. The inherited reference,
 * indirect reference and descriptor are encoded in that order, followed by a tagged object built
 * from encoding and externalContent.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class EncodedSequence extends AsnExternal {
    public EncodedSequence(MultiCallback multiCallback) {
        super(multiCallback);
    }

    @Override 
    public final void writeTo(Asn1Writer asn1Writer) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        AsnElement asnElement = this.reference;
        if (asnElement != null) {
            // Absent parts are left out completely rather than written as placeholders.
            byteArrayOutputStream.write(asnElement.getEncodedByFormat("DL"));
        }
        AsnElement asnElement2 = this.indirectReference;
        if (asnElement2 != null) {
            byteArrayOutputStream.write(asnElement2.getEncodedByFormat("DL"));
        }
        AsnElement asnElement3 = this.descriptor;
        if (asnElement3 != null) {
            byteArrayOutputStream.write(asnElement3.getEncodedByFormat("DL"));
        }
        TaggedObjectVariant taggedObjectVariant = new TaggedObjectVariant(true, encoding, externalContent, 0);
        byteArrayOutputStream.write(taggedObjectVariant.getEncodedByFormat("DL"));
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // The parts are buffered first because the header must carry the total content length
        // before the content bytes.
        asn1Writer.writeIdentifier(32, 8);
        asn1Writer.writeLength(byteArray.length);
        asn1Writer.out.write(byteArray);
    }

    @Override 
    public final int getEncodedLength() throws IOException {
        // The length is found by encoding the whole element, so each call costs a full encode.
        return getEncoded().length;
    }
}
