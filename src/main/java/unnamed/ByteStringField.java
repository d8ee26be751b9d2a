/*
 * Wraps a byte array as a Block. Equality and hashing use the array's contents, the size is one
 * tag byte plus the DER length bytes plus the data, and writeTo emits the data under tag 27.
 */
package unnamed;

import java.io.IOException;

public final class ByteStringField extends Block {
    public final byte[] data;

    public ByteStringField(byte[] data) {
        // Keeps the caller's array itself, so later writes to it change this field.
        this.data = data;
    }

    @Override
    public final boolean isEmpty() {
        // Never empty, even when data has zero length.
        return false;
    }

    @Override
    public final boolean isEqualTo(Block otherMessage) {
        if (!(otherMessage instanceof ByteStringField)) return false;
        ByteStringField other = (ByteStringField) otherMessage;
        return ByteArrays.areEqual(data, other.data);
    }

    @Override
    public final int computeSize() {
        int dataSize = data.length;
        // one byte for the tag, plus the length + the data itself
        return 1 + DerLength.encodedSize(dataSize) + dataSize;
    }

    @Override
    final public void writeTo(Asn1Writer output) throws IOException {
        output.writeValue(27, data);
    }

    @Override
    final public int hashCode() {
        return ByteArrays.hashCode(data);
    }

    @Override
    final public String toString() {
        return HexStrings.toHexString(data);
    }
}
