/*
 * Private key for a multi-tree hash-based signature scheme. It holds the leaf index, the secret
 * seed and PRF key, the public seed, the root and an opaque state. encoded writes them into one
 * byte array in that order.
 */
package unnamed;

/**
 * XMSS^MT 私钥：序号 index 占 (height + 7) / 8 字节大端，其后同 TreePrivateKey
 */
public final class MultiTreePrivateKey extends NamedItem {
    public final MultiTreeParams params;
    public final long index;
    public final byte[] secretKeySeed;
    public final byte[] secretKeyPrf;
    public final byte[] publicSeed;
    public final byte[] root;
    public final byte[] state;

    public MultiTreePrivateKey(MultiTreeParams params, long index, byte[] secretKeySeed, byte[] secretKeyPrf,
                               byte[] publicSeed, byte[] root, byte[] state) {
        // The key is named after the algorithm of the digest behind the per-layer tree parameters.
        super(params.treeParams.getSource().getAlgorithmName());
        this.params = params;
        this.index = index;
        this.secretKeySeed = ByteUtils.copyOf(secretKeySeed);
        this.secretKeyPrf = ByteUtils.copyOf(secretKeyPrf);
        this.publicSeed = ByteUtils.copyOf(publicSeed);
        this.root = ByteUtils.copyOf(root);
        this.state = ByteUtils.copyOf(state);
    }

    public byte[] encoded() {
        // n, from the per-layer parameters, is used as the length of each of the four fixed
        // fields.
        int n = params.treeParams.getLevel();
        // The index takes just enough bytes for height bits: height 20 gives (20 + 7) / 8 = 3
        // bytes, and height 60 gives 8.
        int indexSize = (params.height + 7) / 8;
        byte[] out = new byte[indexSize + 4 * n + state.length];
        for (int i = 0; i < indexSize; i++) {
            // Big-endian: step i writes the i-th lowest byte into the i-th position from the
            // right, so index 0x012345 in 3 bytes becomes 01 23 45.
            out[indexSize - 1 - i] = (byte) (index >>> (8 * i));
        }
        // The fields follow the index as seed, PRF key, public seed and root, and the state comes
        // last; example: with n = 32 and a 3-byte index the state starts at offset 131.
        ByteArrayUtil.copyBytes(indexSize, out, secretKeySeed);
        ByteArrayUtil.copyBytes(indexSize + n, out, secretKeyPrf);
        ByteArrayUtil.copyBytes(indexSize + 2 * n, out, publicSeed);
        ByteArrayUtil.copyBytes(indexSize + 3 * n, out, root);
        ByteArrayUtil.copyBytes(indexSize + 4 * n, out, state);
        return out;
    }
}
