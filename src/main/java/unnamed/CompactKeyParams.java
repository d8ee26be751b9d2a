/*
 * Public key holding only a name and key bytes; the bytes stored are the result of
 * ByteUtils.copyBytes.
 */
package unnamed;

/**
 * 只有公钥字节、算法标识不带参数的公钥
 */
public final class CompactKeyParams extends NamedItem {
    public final byte[] value;

    public CompactKeyParams(String name, byte[] value) {
        super(name);
        this.value = ByteUtils.copyBytes(value);
    }
}
