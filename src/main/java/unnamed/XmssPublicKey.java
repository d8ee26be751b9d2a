package unnamed;

/**
 * Public key of XMSS.
 *
 * <p>
 *     Encoded as: oid ∥ root ∥ SEED, where the 4-byte oid is only written when it is not 0.
 * </p>
 */
public final class XmssPublicKey
        extends NamedItem {

    public final HeightTable params;

    public final int index;

    /**
     * root: fixed-length n-byte string, root of binary hash tree
     */
    public final byte[] root;

    /**
     * SEED: fixed-length n-byte string, known as seed
     */
    public final byte[] publicSeed;

    /**
     *     XMSS Public Key
     */
    public XmssPublicKey(Builder builder) {
        super(builder.params.getSource().getAlgorithmName());
        this.params = builder.params;
        final int level;
        level = params.getLevel();

        final Lookup table;
        table = params.table;

        if (table != null) {
            index = table.value;
        } else {
            index = 0;
        }

        if (builder.root != null) {
            if (builder.root.length != level) {
                LogUtil.logError("length of root must be equal to length of digest");
                throw null;
            }
            root = builder.root;
        } else {
            root = new byte[level];
        }

        if (builder.publicSeed != null) {
            if (builder.publicSeed.length != level) {
                LogUtil.logError("length of publicSeed must be equal to length of digest");
                throw null;
            }
            publicSeed = builder.publicSeed;
        } else {
            publicSeed = new byte[level];
        }
    }

    public final byte[] toBytes() {

        byte[] val;

        final int len;
        len = params.getLevel();
        final int offset;

        if (index != 0) {
            offset = 4;
            val = new byte[offset + len + len];
            RepairHelper.writeIntBigEndian(index, 0, val);
        } else {
            offset = 0;
            val = new byte[len + len];
        }

        ByteArrayUtil.copyBytes(offset, val, root);
        ByteArrayUtil.copyBytes(offset + len, val, publicSeed);

        return val;
    }

    /**
     * Builder class for XmssPublicKey
     */
    public final static class Builder {

        public final HeightTable params;

        public byte[] root = null;
        public byte[] publicSeed = null;
        public Builder(HeightTable params) {
            this.params = params;
        }
    }
}
