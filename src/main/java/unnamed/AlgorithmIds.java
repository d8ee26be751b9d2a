/*
 * Maps a security category, tree-digest name or digest name to an AlgorithmId with no parameters.
 * Each call builds a new AlgorithmId and throws IllegalArgumentException for any input not listed.
 */
package unnamed;

/**
 * 私钥编码所用的算法标识：qTESLA 的安全类别、SPHINCS-256 与 XMSS 的树摘要
 */
public final class AlgorithmIds {
    /**
     * Parent arc; forTreeDigest and forDigest each append one child number to it.
     */
    private static final ObjectIdentifier NIST_HASH = new ObjectIdentifier("2.16.840.1.101.3.4.2");

    /**
     * Category 5 maps to child "4" of OidTable.eighthSharedOid, and category 6 maps to child "5".
     */
    public static AlgorithmId forCategory(int category) {
        switch (category) {
            case 5:
                return new AlgorithmId(OidTable.eighthSharedOid.addChild("4"));
            case 6:
                return new AlgorithmId(OidTable.eighthSharedOid.addChild("5"));
            default:
                throw new IllegalArgumentException("unknown security category: " + category);
        }
    }

    /**
     * Because equals is called on the constant, a null name reaches the exception instead of a
     * NullPointerException.
     */
    public static AlgorithmId forTreeDigest(String treeDigest) {
        if ("SHA3-256".equals(treeDigest)) {
            return new AlgorithmId(NIST_HASH.addChild("8"));
        }
        if ("SHA-512/256".equals(treeDigest)) {
            return new AlgorithmId(NIST_HASH.addChild("6"));
        }
        throw new IllegalArgumentException("unknown tree digest: " + treeDigest);
    }

    /**
     * A null digest throws NullPointerException from the String switch before any case is checked.
     */
    public static AlgorithmId forDigest(String digest) {
        switch (digest) {
            case "SHA-256":
                return new AlgorithmId(NIST_HASH.addChild("1"));
            case "SHA-512":
                return new AlgorithmId(NIST_HASH.addChild("3"));
            case "SHAKE128":
                return new AlgorithmId(NIST_HASH.addChild("11"));
            case "SHAKE256":
                return new AlgorithmId(NIST_HASH.addChild("12"));
            default:
                throw new IllegalArgumentException("unknown digest: " + digest);
        }
    }
}
