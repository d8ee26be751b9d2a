/*
 * Each create builds a new OctetStringValue over the same array; null bytes throw only at that
 * point.
 */
package unnamed;

/**
 * 字节作为 OCTET STRING
 */
public final class OctetStringWrapper implements ItemProvider {
    public final byte[] octets;

    public OctetStringWrapper(byte[] octets) {
        this.octets = octets;
    }

    @Override
    public Item create() {
        return new OctetStringValue(octets);
    }
}
