/*
 * Key holder pairing a security category with key bytes, which go through ByteUtils.copyOf when
 * constructed.
 */
package unnamed;

/**
 * 按安全类别区分的格签名（qTESLA）私钥：category 为安全类别，secret 为私钥字节
 */
public final class CategoryPrivateKey extends EmptyContext {
    public final int category;
    public final byte[] secret;

    public CategoryPrivateKey(int category, byte[] secret) {
        this.category = category;
        this.secret = ByteUtils.copyOf(secret);
    }
}
