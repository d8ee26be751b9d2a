/*
 * Holds a four-element ASN.1 sequence of a version, two ints and an AlgorithmId. It is built either
 * from a parsed DerObject or from plain values with version 0, and create re-encodes the elements
 * in the same order.
 */
package unnamed;

/**
 * ASN.1 SEQUENCE of a version, two integers and an extra value.
 */
public final class DataSequence extends AsnElement {
    public final IntegerValue version;
    public final int field1;
    public final int field2;
    public final AlgorithmId field3;

	public DataSequence(DerObject params) {
		this.version = IntegerValue.getInstance(params.getObjectAt(0));
		// Elements are read by fixed position 0 to 3; intValue keeps only the low 32 bits of
		// larger integers.
		this.field1 = IntegerValue.getInstance(params.getObjectAt(1)).getValue().intValue();
		this.field2 = IntegerValue.getInstance(params.getObjectAt(2)).getValue().intValue();
		this.field3 = AlgorithmId.getInstance(params.getObjectAt(3));
	}

    /**
     * Create a new DataSequence with version 0.
     *
     * @param field1 first integer field
     * @param field2 second integer field
     * @param field3 extra value
     */
    public DataSequence(int field1, int field2, AlgorithmId field3) {
		this.version = new IntegerValue(0L);
		this.field1 = field1;
		this.field2 = field2;
		this.field3 = field3;
	}

    /**
     * Returns the same object if it is already a DataSequence, parses any other non-null object,
     * and maps null to null.
     */
    public static DataSequence getInstance(Object obj) {
        if (obj instanceof DataSequence) {
            return (DataSequence) obj;
        }
        if (obj != null) {
            return new DataSequence(DerObject.getInstance(obj));
        }
        return null;
    }

    /**
     * Convert this DataSequence to an ASN.1 SequenceValue.
     */
    @Override
	public Item create() {
        MultiCallback aSN1EncodableVector = new MultiCallback();
        // The order must match the parsing constructor's positions so that an encoded value parses
        // back to the same fields.
        aSN1EncodableVector.addEntry(this.version);
        aSN1EncodableVector.addEntry(new IntegerValue(field1));
        aSN1EncodableVector.addEntry(new IntegerValue(field2));
        aSN1EncodableVector.addEntry(field3);
        return new SequenceValue(aSN1EncodableVector, 0);
    }
}
