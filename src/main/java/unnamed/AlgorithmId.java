/*
 * Models an ASN.1 AlgorithmIdentifier and converts it to and from a DER item. getInstance reads
 * one from a sequence: element 0 is the OID and element 1, if present, the parameters. create does
 * the reverse, putting an OidItem and the optional parameters into a SequenceValue. The nested
 * OidItem encodes the dotted OID string itself and rebuilds the content bytes on every encode and
 * length query.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

/**
 * 算法标识（AlgorithmIdentifier）：算法的 OID 和可选的参数，编码为 SEQUENCE
 */
public final class AlgorithmId extends AsnElement {
    public final ObjectIdentifier algorithm;
    public final ItemProvider parameters;

    public AlgorithmId(ObjectIdentifier algorithm) {
        this(algorithm, null);
    }

    public AlgorithmId(ObjectIdentifier algorithm, ItemProvider parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    /**
     * 已是 AlgorithmId 的原样返回，SEQUENCE 按 OID 和参数两个位置读出
     */
    public static AlgorithmId getInstance(Object obj) {
        // A null argument returns null.
        if (obj == null || obj instanceof AlgorithmId) {
            return (AlgorithmId) obj;
        }
        DerObject sequence = DerObject.getInstance(obj);
        OidItem oid = (OidItem) sequence.getObjectAt(0).create();
        return new AlgorithmId(oid.oid, sequence.size() > 1 ? sequence.getObjectAt(1) : null);
    }

    @Override
    public Item create() {
        MultiCallback entries = new MultiCallback();
        entries.addEntry(new OidItem(algorithm));
        if (parameters != null) {
            entries.addEntry(parameters);
        }
        return new SequenceValue(entries, 0);
    }

    /**
     * OBJECT IDENTIFIER 的 DER 编码：标签 6，前两段合为一个数，其余每段按 7 位一组写出
     */
    public static final class OidItem extends Item {
        public final ObjectIdentifier oid;

        public OidItem(ObjectIdentifier oid) {
            this.oid = oid;
        }

        private byte[] contents() {
            String[] parts = oid.id.split("\\.");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 1; i < parts.length; i++) {
                BigInteger value = new BigInteger(parts[i]);
                if (i == 1) {
                    // The first two arcs share one value, 40*first+second. For 1.2.840 the loop
                    // starts at index 1 with 2 + 80 = 82, then writes 840.
                    value = value.add(BigInteger.valueOf(40L * Integer.parseInt(parts[0])));
                }
                // This is the number of 7-bit groups, at least one so that a zero arc still writes
                // a byte. 840 has 10 bits, so (10+6)/7 = 2 groups.
                int groups = Math.max(1, (value.bitLength() + 6) / 7);
                for (int g = groups - 1; g >= 0; g--) {
                    int bits = value.shiftRight(g * 7).intValue() & 0x7f;
                    // Every group but the last gets the high bit 0x80 as a continuation flag, so
                    // 840 becomes 0x86 then 0x48.
                    out.write(g > 0 ? bits | 0x80 : bits);
                }
            }
            return out.toByteArray();
        }

        @Override
        public boolean asn1Equals(Item other) {
            return other instanceof OidItem && oid.equals(((OidItem) other).oid);
        }

        @Override
        public int hashCode() {
            return oid.hashCode();
        }

        @Override
        public void encodeTo(Asn1Writer writer) throws IOException {
            writer.writeValue(6, contents());
        }

        @Override
        public int encodedLength() {
            int length = contents().length;
            // One tag byte, then the length field's size from DerLength, then the contents.
            // contents() is rebuilt here just as in encodeTo.
            return 1 + DerLength.encodedSize(length) + length;
        }

        @Override
        public boolean isConstructed() {
            return false;
        }
    }
}
