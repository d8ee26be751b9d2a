/*
 * Builds and reads a PKCS#8 structure. create() assembles version 0, the algorithm identifier, the
 * key octets and optional attributes into one sequence. fromBytes walks DER bytes with readValue,
 * which checks each tag and returns the content bytes. The key octets come from privateKeyBytes
 * when set, as after fromBytes, and otherwise from encoding privateKey with Asn1Writer.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

/**
 * PKCS#8 私钥信息：SEQUENCE { 版本 0, 算法标识, OCTET STRING 私钥的编码, 可选属性 }。
 * fromBytes 读回版本、算法 OID 和私钥的编码
 */
public final class PrivateKeyInfo extends AsnElement {
    public final AlgorithmId algorithmId;
    public final ItemProvider privateKey;
    public final AbstractSequence attributes;
    /**
     * 私钥 OCTET STRING 中的字节；由 fromBytes 读出时才有
     */
    public byte[] privateKeyBytes;

    public PrivateKeyInfo(AlgorithmId algorithmId, ItemProvider privateKey, AbstractSequence attributes) {
        this.algorithmId = algorithmId;
        this.privateKey = privateKey;
        this.attributes = attributes;
    }

    @Override
    public Item create() {
        MultiCallback entries = new MultiCallback();
        entries.addEntry(new IntegerValue(0L));
        entries.addEntry(algorithmId);
        entries.addEntry(new OctetStringValue(privateKeyOctets()));
        if (attributes != null) {
            entries.addEntry(attributes);
        }
        return new SequenceValue(entries, 0);
    }

    /**
     * Stored bytes win over privateKey, so an object from fromBytes re-emits its key octets
     * unchanged. An encoding IOException becomes an unchecked IllegalStateException.
     */
    private byte[] privateKeyOctets() {
        if (privateKeyBytes != null) {
            return privateKeyBytes;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new Asn1Writer(out).writeObject(privateKey);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("unable to encode private key", e);
        }
    }

    /**
     * 读回 DER 编码的私钥信息：版本须为 0，算法标识取其 OID
     */
    public static PrivateKeyInfo fromBytes(byte[] data) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        // Tags used are 0x30 SEQUENCE, 2 INTEGER, 6 OBJECT IDENTIFIER and 4 OCTET STRING. Each
        // readValue call consumes one tag-length-value from its stream, so the reads must follow
        // the field order.
        ByteArrayInputStream body = new ByteArrayInputStream(readValue(in, 0x30));
        // The version bytes are read as a signed big-endian integer; any nonzero value, for
        // example a single byte 1, is rejected.
        if (new BigInteger(readValue(body, 2)).signum() != 0) {
            throw new IOException("invalid version for private key info");
        }
        // Only the OID inside the algorithm sequence is read and any parameters after it are
        // skipped. Nothing after the key octets is read, so attributes stay null.
        ByteArrayInputStream algorithm = new ByteArrayInputStream(readValue(body, 0x30));
        ObjectIdentifier oid = new ObjectIdentifier(decodeOid(readValue(algorithm, 6)));
        PrivateKeyInfo info = new PrivateKeyInfo(new AlgorithmId(oid), null, null);
        info.privateKeyBytes = readValue(body, 4);
        return info;
    }

    /**
     * 读出一个标签为 tag 的 DER 值的内容
     */
    public static byte[] readValue(ByteArrayInputStream in, int tag) throws IOException {
        int actual = in.read();
        if (actual != tag) {
            throw new IOException("unexpected tag " + actual + ", expected " + tag);
        }
        int length = in.read();
        if (length < 0) {
            throw new IOException("EOF found when length expected");
        }
        // A set high bit means long form, where the low seven bits count the length bytes. For
        // example 0x82 0x01 0x00 gives size 2 and length 256, while a plain 0x05 is length 5.
        if (length > 127) {
            int size = length & 0x7f;
            if (size > 4) {
                throw new IOException("DER length more than 4 bytes: " + size);
            }
            length = 0;
            for (int i = 0; i < size; i++) {
                length = (length << 8) | in.read();
            }
        }
        // The length must fit in what is left of this stream, so a value longer than its container
        // fails here.
        if (length < 0 || length > in.available()) {
            throw new IOException("DER value truncated");
        }
        byte[] value = new byte[length];
        if (in.read(value, 0, length) != length) {
            throw new IOException("DER value truncated");
        }
        return value;
    }

    private static String decodeOid(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        BigInteger value = BigInteger.ZERO;
        boolean first = true;
        for (byte b : bytes) {
            // Each byte adds seven bits, and a set high bit means more bytes follow: 0x86 0x48
            // gives 6*128+72 = 840.
            value = value.shiftLeft(7).or(BigInteger.valueOf(b & 0x7f));
            if ((b & 0x80) == 0) {
                if (first) {
                    // The first subidentifier packs the first two arcs as 40*X+Y with X at most 2.
                    // For example 42 (byte 0x2A) gives 1.2, while 100 is capped to 80 for the head
                    // and gives 2.20.
                    int head = value.min(BigInteger.valueOf(80)).intValue() / 40;
                    sb.append(head).append('.').append(value.subtract(BigInteger.valueOf(head * 40L)));
                    first = false;
                } else {
                    sb.append('.').append(value);
                }
                value = BigInteger.ZERO;
            }
        }
        return sb.toString();
    }
}
