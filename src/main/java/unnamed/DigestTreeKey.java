/*
 * Holds private key bytes, passed through ByteUtils.copyOf, together with the name of the digest
 * used for the tree.
 */
package unnamed;

/**
 * 以树摘要区分的哈希签名（SPHINCS-256）私钥：treeDigest 为树所用的摘要名
 */
public final class DigestTreeKey extends EmptyContext {
    public final byte[] keyData;
    public final String treeDigest;

    public DigestTreeKey(byte[] keyData, String treeDigest) {
        this.keyData = ByteUtils.copyOf(keyData);
        this.treeDigest = treeDigest;
    }
}
