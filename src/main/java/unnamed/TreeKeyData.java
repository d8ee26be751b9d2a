/*
 * ASN.1 form of a tree-signature private key. The constructor passes every byte array through
 * ByteUtils.copyOf. create builds an outer SEQUENCE of version 0, an inner SEQUENCE of the index
 * and four octet strings, and finally the state as an octet string.
 */
package unnamed;

/**
 * XMSS / XMSS^MT 私钥的 ASN.1 形式：版本 0，(序号、两个私钥种子、公钥种子、根)，树遍历状态
 */
public final class TreeKeyData extends AsnElement {
    public final int index;
    public final byte[] secretKeySeed;
    public final byte[] secretKeyPrf;
    public final byte[] publicSeed;
    public final byte[] root;
    public final byte[] state;

    public TreeKeyData(int index, byte[] secretKeySeed, byte[] secretKeyPrf, byte[] publicSeed, byte[] root,
                       byte[] state) {
        this.index = index;
        this.secretKeySeed = ByteUtils.copyOf(secretKeySeed);
        this.secretKeyPrf = ByteUtils.copyOf(secretKeyPrf);
        this.publicSeed = ByteUtils.copyOf(publicSeed);
        this.root = ByteUtils.copyOf(root);
        this.state = ByteUtils.copyOf(state);
    }

    @Override
    public Item create() {
        // Inner sequence order is index, secret seed, secret PRF key, public seed, root; a reader
        // must use the same order.
        MultiCallback keys = new MultiCallback();
        keys.addEntry(new IntegerValue(index));
        keys.addEntry(new OctetStringValue(secretKeySeed));
        keys.addEntry(new OctetStringValue(secretKeyPrf));
        keys.addEntry(new OctetStringValue(publicSeed));
        keys.addEntry(new OctetStringValue(root));
        MultiCallback entries = new MultiCallback();
        // The version number 0 comes first, ahead of the key sequence and the state.
        entries.addEntry(new IntegerValue(0L));
        entries.addEntry(new SequenceValue(keys, 0));
        entries.addEntry(new OctetStringValue(state));
        return new SequenceValue(entries, 0);
    }
}
