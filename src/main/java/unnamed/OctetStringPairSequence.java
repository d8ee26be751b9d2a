/*
 * Keeps two byte arrays, each passed through ByteUtils.copyOf, and in create() builds a sequence
 * of three entries: the integer 0, then the first array and then the second as octet-string
 * values, in that order.
 */
package unnamed;

public final class OctetStringPairSequence extends AsnElement {
    public final byte[] first;
    public final byte[] second;

    public OctetStringPairSequence(byte[] bArr, byte[] bArr2) {
        this.first = ByteUtils.copyOf(bArr);
        this.second = ByteUtils.copyOf(bArr2);
    }

    @Override
    public final Item create() {
        MultiCallback multiCallback = new MultiCallback();
        // The integer 0 is fixed and always comes first.
        multiCallback.addEntry(new IntegerValue(0L));
        multiCallback.addEntry(new OctetStringValue(this.first));
        multiCallback.addEntry(new OctetStringValue(this.second));
        return new SequenceValue(multiCallback, 0);
    }
}
