/*
 * Holds an int range and a byte payload and converts it to and from a three-element sequence of
 * min, max and data. The DerObject constructor reads elements 0, 1 and 2 in the same order that
 * toPrimitive writes them.
 */
package unnamed;

public final class BoundedRange extends EncodableBase {
    public final int min;
    public final int max;
    public final MatrixResult data;

    public BoundedRange(int min, int max, MatrixResult data) {
        this.min = min;
        this.max = max;
        // Wraps the argument in a new MatrixResult instead of storing the caller's instance.
        this.data = new MatrixResult(data);
    }

    public BoundedRange(DerObject seq) {
        // Element order must be integer, integer, octet string; any other element type makes a
        // cast throw ClassCastException.
        min = ((IntegerValue) seq.getElement(0)).getValue().intValue();
        max = ((IntegerValue) seq.getElement(1)).getValue().intValue();
        data = new MatrixResult(((OctetStringType) seq.getElement(2)).getOctets());
    }

    @Override
    public final PrimitiveValue toPrimitive() {
        MultiCallback multiCallback = new MultiCallback();
        multiCallback.addEntry(new IntegerValue(min));
        multiCallback.addEntry(new IntegerValue(max));
        multiCallback.addEntry(new OctetStringValue(data.getData()));
        return new SequenceValue(multiCallback, 0);
    }
}
