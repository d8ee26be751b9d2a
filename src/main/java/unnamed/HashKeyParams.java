/*
 * Named public key record holding an algorithm OID and key bytes passed through
 * ByteUtils.copyBytes at construction.
 */
package unnamed;

/**
 * 基于哈希的签名公钥：算法的 OID 和公钥字节
 */
public final class HashKeyParams extends NamedItem {
    public final ObjectIdentifier oid;
    public final byte[] value;

    public HashKeyParams(String name, ObjectIdentifier oid, byte[] value) {
        super(name);
        this.oid = oid;
        this.value = ByteUtils.copyBytes(value);
    }
}
