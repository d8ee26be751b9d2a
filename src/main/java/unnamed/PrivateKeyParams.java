/*
 * Keeps key data as a short array; the constructor stores what ArrayUtils.copyShorts returns for
 * its argument.
 */
package unnamed;

/**
 * 密钥交换（NewHope）私钥：keyData 为私钥的 short 向量
 */
public final class PrivateKeyParams extends EmptyContext {
    public final short[] keyData;

    public PrivateKeyParams(short[] keyData) {
        this.keyData = ArrayUtils.copyShorts(keyData);
    }
}
