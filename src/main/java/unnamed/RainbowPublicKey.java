/*
 * Public key made of a variable count, two coefficient matrices and a constant vector, compared by
 * content. getEncoded wraps the four values plus version 0 in a key structure, pairs it with the
 * Rainbow algorithm identifier and a null parameter, and returns the DER encoding, or null if
 * encoding throws. equals and hashCode both draw on all four fields.
 */
package unnamed;

import java.security.PublicKey;

public final class RainbowPublicKey implements PublicKey {
    /** 版本号 */
    private static final long serialVersionUID = 1;

    /** 变量数 */
    public final int variableCount;

    /** 系数A */
    public final short[][] coefficientsA;

    /** 系数B */
    public final short[][] coefficientsB;

    /** 常量 */
    public final short[] constants;

    /**
     * Constructor.
     * 
     * @param n
     *            number of Variables
     * @param coeffQuadratic
     *            quadratic coefficients of the polynomials
     * @param coeffSingular
     *            coefficients of the singular terms of the polynomials
     * @param coeffScalar
     *            coefficients of the polynomials
     */
    public RainbowPublicKey(int n, short[][] coeffQuadratic, short[][] coeffSingular, short[] coeffScalar) {
        // The arrays are stored by reference, so later changes to the caller's arrays change this
        // key.
        this.variableCount = n;
        this.coefficientsA = coeffQuadratic;
        this.coefficientsB = coeffSingular;
        this.constants = coeffScalar;
    }

    public final boolean equals(Object other) {
        // Only another RainbowPublicKey can be equal; null or any other type gives false.
        if (other == null || !(other instanceof RainbowPublicKey)) {
            return false;
        }

        RainbowPublicKey otherKey = (RainbowPublicKey) other;

        if (variableCount != otherKey.variableCount) {
            return false;
        }
        if (!AccessKeyStore.deepEquals(coefficientsA, otherKey.coefficientsA)) {
            return false;
        }
        short[][] otherB = otherKey.coefficientsB;
        // The other key's B rows and its constants are cloned before they are compared; the
        // comparison is made on their contents.
        short[][] copyB = new short[otherB.length][];
        for (int i = 0; i != otherB.length; i++) {
            copyB[i] = ArrayTools.cloneArray(otherB[i]);
        }
        if (!AccessKeyStore.deepEquals(coefficientsB, copyB)) {
            return false;
        }
        if (!AccessKeyStore.arrayEquals(constants, ArrayTools.cloneArray(otherKey.constants))) {
            return false;
        }

        return true;
    }

    /** 算法 */
    public final String getAlgorithm() {
        return "Rainbow";
    }

    /** 格式 */
    public final String getFormat() {
        return "X.509";
    }

    /** 编码 */
    public final byte[] getEncoded() {
        RainbowKeyStructure key = new RainbowKeyStructure();

        // 初始化版本号
        key.version = new AsnInteger(0L);

        // 初始化变量数
        key.variableCount = new AsnInteger(variableCount);

        // 初始化系数A
        key.coefficientsA = AccessKeyStore.encodeMatrix(coefficientsA);
        key.coefficientsB = AccessKeyStore.encodeMatrix(coefficientsB);
        key.constants = AccessKeyStore.encodeVector(constants);

        AlgorithmId algorithm = new AlgorithmId(PqcOids.RAINBOW, AsnNull.INSTANCE);

        try {
            PublicKeyInfo pki = new PublicKeyInfo(algorithm, key);
            return pki.getEncoded("DER");
        } catch (Exception e) {
            return null;
        }
    }

    public int hashCode() {
        // Each field is folded in as hash*37 + h, wrapping on int overflow. For example, n=5 with
        // field hashes 1, 2 and 3 gives ((5*37+1)*37+2)*37+3 = 254711.
        int hash = variableCount;

        hash = hash * 37 + ArrayTools.deepArrayHashCode(coefficientsA);
        hash = hash * 37 + ArrayTools.deepArrayHashCode(coefficientsB);
        hash = hash * 37 + ArrayTools.arrayHashCode(constants);

        return hash;
    }
}
