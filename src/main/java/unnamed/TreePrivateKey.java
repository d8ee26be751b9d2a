/*
 * XMSS private key parts stored with their HeightTable params and named after the params source's
 * algorithm name. encoded lays them out flat: a 4-byte big-endian index, then the two secret
 * seeds, the public seed and the root at n bytes each, where n is params.getLevel(), then the
 * state.
 */
package unnamed;

/**
 * XMSS 私钥：下一个可用的签名序号 index、两个私钥种子、公钥种子、根，以及树遍历状态 state。
 * encoded 依次写出 index（4 字节大端）和这些字节串
 */
public final class TreePrivateKey extends NamedItem {
    public final HeightTable params;
    public final int index;
    public final byte[] secretKeySeed;
    public final byte[] secretKeyPrf;
    public final byte[] publicSeed;
    public final byte[] root;
    public final byte[] state;

    public TreePrivateKey(HeightTable params, int index, byte[] secretKeySeed, byte[] secretKeyPrf,
                          byte[] publicSeed, byte[] root, byte[] state) {
        super(params.getSource().getAlgorithmName());
        this.params = params;
        this.index = index;
        this.secretKeySeed = ByteUtils.copyOf(secretKeySeed);
        this.secretKeyPrf = ByteUtils.copyOf(secretKeyPrf);
        this.publicSeed = ByteUtils.copyOf(publicSeed);
        this.root = ByteUtils.copyOf(root);
        this.state = ByteUtils.copyOf(state);
    }

    public byte[] encoded() {
        int n = params.getLevel();
        // Example: with n = 32 and a 100-byte state the output is 4 + 128 + 100 = 232 bytes. The
        // fields sit at offsets 4, 36, 68 and 100, and the state at 132. These offsets assume each
        // of the four arrays is n bytes long.
        byte[] out = new byte[4 + 4 * n + state.length];
        RepairHelper.writeIntBigEndian(index, 0, out);
        ByteArrayUtil.copyBytes(4, out, secretKeySeed);
        ByteArrayUtil.copyBytes(4 + n, out, secretKeyPrf);
        ByteArrayUtil.copyBytes(4 + 2 * n, out, publicSeed);
        ByteArrayUtil.copyBytes(4 + 3 * n, out, root);
        ByteArrayUtil.copyBytes(4 + 4 * n, out, state);
        return out;
    }
}
