/*
 * Header record that extends PackedHeader with three ints. toBytes takes the byte array built by
 * the parent and writes fieldA, fieldB and fieldC big-endian at offsets 16, 20 and 24, on top of
 * whatever the parent put there.
 */
package unnamed;

public final class HeaderRecord extends PackedHeader {

    public final int fieldA;

    public final int fieldB;

    public final int fieldC;

    public HeaderRecord(Builder builder) {
        super(builder);

        this.fieldA = builder.fieldA;
        this.fieldB = builder.fieldB;
        this.fieldC = builder.fieldC;
    }

    @Override
    public byte[] toBytes() {
        byte[] data = super.toBytes();

        RepairHelper.writeIntBigEndian(fieldA, 16, data);
        RepairHelper.writeIntBigEndian(fieldB, 20, data);
        RepairHelper.writeIntBigEndian(fieldC, 24, data);

        return data;
    }

    public final static class Builder extends PackedHeader.Builder<Builder> {

        /**
         * All three builder fields start at 0 and are copied once by the HeaderRecord constructor.
         */
        public int fieldA = 0;

        public int fieldB = 0;

        public int fieldC = 0;

        public Builder() {
            // The parent builder is always given 0.
            super(0);
        }
    }
}
