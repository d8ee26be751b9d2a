/*
 * Writes a context-specific tagged object in BER indefinite-length form: the tag, a 0x80 length
 * octet, the content, then two zero end-of-contents octets. In explicit mode the wrapped object is
 * written whole inside the tag. In implicit mode only the elements of a set, sequence or DerObject
 * are written, in place of the inner object's own tag. encodedLength and isConstructed derive size
 * and form from the same explicit flag.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

/**
 * BER TaggedObject - in ASN.1 notation this is any object preceded by
 * a [n] where n is some number - these are assumed to follow the construction
 * rules (as with sequences).
 */
public final class BerSequence
        extends TaggedBase {
    public BerSequence(boolean explicit, int tagNo,
                       ItemProvider object) {
        super(explicit, tagNo, object);
    }

    @Override
    public final int encodedLength()
            throws IOException {
        final int contentSize;
        contentSize = this.object.create().encodedLength();

        return this.explicit
                ? DerLength.sizeOfTag(this.tagNo)
                + DerLength.sizeOfLength(contentSize) + contentSize
                : (contentSize - 1)
                + DerLength.sizeOfTag(this.tagNo);
    }

    @Override
    public final boolean isConstructed() {
        return this.explicit || this.object.create().toPrimitive().isConstructed();
    }

    @Override
    public final void encode(final Asn1Writer writer) throws IOException {
        // context-specific, constructed tag
        writer.writeTag(160, this.tagNo);
        // 0x80 is the BER indefinite-length marker, so no content length is computed before
        // writing; the output must be closed by the two 0x00 octets written below.
        writer.writeByte(0x80);

        if (!this.explicit) {
            final ItemProvider contentProvider = this.object;

            final Enumeration itemList;
            // A set that is not already a ConstructedSet is rebuilt from its array so that all
            // three branches yield an Enumeration of items; any other content type cannot be
            // flattened and throws.
            if (contentProvider instanceof SetBase) {
                itemList = contentProvider instanceof ConstructedSet
                        ? ((ConstructedSet) contentProvider).elements()
                        : new ConstructedSet(((SetBase) contentProvider).toArray(), null).elements();
            } else {
                if (contentProvider instanceof DerObject) {
                    itemList = ((DerObject) contentProvider).elements();
                } else {
                    if (!(contentProvider instanceof AbstractSequence)) {
                        throw new EncodingException(
                                "not implemented: "
                                        + contentProvider.getClass().getName());
                    }
                    itemList = ((AbstractSequence) contentProvider).items.elements();
                }
            }

            while (itemList.hasMoreElements()) {
                writer.writeObject((ItemProvider) itemList.nextElement());
            }

            writer.writeByte(0x00);
            writer.writeByte(0x00);
        } else {
            writer.writeObject(this.object);
            writer.writeByte(0x00);
            writer.writeByte(0x00);
        }
    }
}
