/*
 * Holder of a multi-tree XMSS public key's parameters, identifier, public seed and root. The
 * identifier is passed to the NamedItem parent and also kept here. The seed and root go through
 * ByteUtils.copyBytes before they are stored, and Params keeps the height and layer count exactly
 * as given.
 */
package unnamed;

/**
 * 多层 XMSS（XMSS^MT）公钥：树高、层数、树所用摘要名，以及公共种子和根
 */
public final class XmssMtPublicKey extends NamedItem {
    public final Params params;
    public final String oid;
    public final byte[] publicSeed;
    public final byte[] root;

    public XmssMtPublicKey(Params params, String oid, byte[] publicSeed, byte[] root) {
        super(oid);
        this.params = params;
        this.oid = oid;
        this.publicSeed = ByteUtils.copyBytes(publicSeed);
        this.root = ByteUtils.copyBytes(root);
    }

    /** 树高与层数 */
    public static final class Params {
        public final int height;
        public final int layers;

        public Params(int height, int layers) {
            this.height = height;
            this.layers = layers;
        }
    }
}
