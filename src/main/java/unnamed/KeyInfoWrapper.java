/*
 * Builds the DER structure on demand in create(): the key is first encoded to bytes, then placed
 * after the algorithm id inside a BIT STRING. BitStringValue writes tag 3 with a leading zero byte
 * for the unused-bit count.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 公钥信息（SubjectPublicKeyInfo）：算法标识和公钥，编码为 SEQUENCE { 算法标识, BIT STRING(公钥的 DER 编码) }
 */
public final class KeyInfoWrapper extends AsnElement {
    public final AlgorithmId algorithm;
    public final ItemProvider key;

    public KeyInfoWrapper(AlgorithmId algorithm, ItemProvider key) {
        this.algorithm = algorithm;
        this.key = key;
    }

    @Override
    public Item create() {
        ByteArrayOutputStream keyBytes = new ByteArrayOutputStream();
        try {
            new Asn1Writer(keyBytes).writeObject(key);
        } catch (IOException e) {
            // create cannot throw IOException, so a failed key encoding is rethrown as
            // IllegalStateException.
            throw new IllegalStateException("key cannot be encoded", e);
        }
        MultiCallback entries = new MultiCallback();
        // Order matters: the algorithm id comes first, then the key bits.
        entries.addEntry(algorithm);
        entries.addEntry(new BitStringValue(keyBytes.toByteArray()));
        return new SequenceValue(entries, 0);
    }

    /**
     * BIT STRING：标签 3，内容为未用位数 0 和字节本身
     */
    public static final class BitStringValue extends Item {
        public final byte[] bytes;

        public BitStringValue(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public boolean asn1Equals(Item other) {
            // Equality and hash cover only the key bytes, without the leading zero byte.
            return other instanceof BitStringValue && ByteArrays.areEqual(bytes, ((BitStringValue) other).bytes);
        }

        @Override
        public int hashCode() {
            return ByteArrays.hashCode(bytes);
        }

        @Override
        public void encodeTo(Asn1Writer writer) throws IOException {
            byte[] contents = new byte[bytes.length + 1];
            // Three key bytes give the contents 00 b0 b1 b2: byte 0 stays zero, which marks no
            // unused bits.
            System.arraycopy(bytes, 0, contents, 1, bytes.length);
            writer.writeValue(3, contents);
        }

        @Override
        public int encodedLength() {
            int length = bytes.length + 1;
            return 1 + DerLength.encodedSize(length) + length;
        }

        @Override
        public boolean isConstructed() {
            return false;
        }
    }
}
