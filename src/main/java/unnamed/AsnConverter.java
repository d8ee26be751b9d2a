/*
 * Static helpers that turn key-parameter names and OIDs into ASN.1 values; the private constructor
 * prevents instances.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * 把密钥参数里的名称和 OID 转成 ASN.1 的值
 */
public final class AsnConverter {

    private AsnConverter() {
    }

    /**
     * 没有参数的算法标识
     */
    public static AlgorithmId toAlgorithmIdentifier(ObjectIdentifier oid) {
        return new AlgorithmId(oid);
    }

    /**
     * 名称的 UTF-8 字节
     */
    public static byte[] toOctets(String name) {
        // UTF-8 is fixed so the bytes do not depend on the platform's default charset.
        return name.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * 树所用摘要的算法标识（NIST 摘要 OID）；不认识的摘要名抛 IllegalArgumentException
     */
    public static AlgorithmId toParameterSequence(String digestName) {
        // Accepts the same four names as AlgorithmIds.forDigest and builds each OID from its full
        // dotted string; a null name throws NullPointerException from the switch.
        switch (digestName) {
            case "SHA-256":
                return new AlgorithmId(new ObjectIdentifier("2.16.840.1.101.3.4.2.1"));
            case "SHA-512":
                return new AlgorithmId(new ObjectIdentifier("2.16.840.1.101.3.4.2.3"));
            case "SHAKE128":
                return new AlgorithmId(new ObjectIdentifier("2.16.840.1.101.3.4.2.11"));
            case "SHAKE256":
                return new AlgorithmId(new ObjectIdentifier("2.16.840.1.101.3.4.2.12"));
            default:
                throw new IllegalArgumentException("unknown tree digest: " + digestName);
        }
    }
}
