/*
 * Primitive DER OCTET STRING. It writes tag 4 followed by the held bytes, and compares and hashes
 * by content through ByteArrays.
 */
package unnamed;

import java.io.IOException;

/**
 * ASN.1 OCTET STRING：标签 4，内容为字节本身
 */
public final class OctetStringValue extends Item {
    public final byte[] octets;

    public OctetStringValue(byte[] octets) {
        // A null array is rejected up front, because encoding, length and hash all read it.
        if (octets == null) {
            throw new NullPointerException("'string' cannot be null");
        }
        // The array is stored, not copied, and getOctets returns the same array; changing its
        // bytes changes the encoding and the hash.
        this.octets = octets;
    }

    public byte[] getOctets() {
        return octets;
    }

    @Override
    public boolean asn1Equals(Item other) {
        return other instanceof OctetStringValue && ByteArrays.areEqual(octets, ((OctetStringValue) other).octets);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(octets);
    }

    @Override
    public void encodeTo(Asn1Writer writer) throws IOException {
        writer.writeValue(4, octets);
    }

    @Override
    public int encodedLength() {
        // One tag byte, then a DER length field sized by DerLength.encodedSize, then the content
        // bytes.
        return 1 + DerLength.encodedSize(octets.length) + octets.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }
}
