/*
 * Immutable holder pairing a public-key count with the byte size of each key.
 */
package unnamed;

/**
 * 一组公钥的参数：公钥个数与每个公钥的字节数
 */
public final class KeyParameters {
    public final int keyCount;

    public final int keySize;

    public KeyParameters(int keyCount, int keySize) {
        this.keyCount = keyCount;
        this.keySize = keySize;
    }
}
