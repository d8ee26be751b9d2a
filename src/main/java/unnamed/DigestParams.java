/*
 * Encodes the key parameters as a sequence of the integer 0 followed by the tree digest
 * identifier.
 */
package unnamed;

/**
 * SPHINCS-256 密钥参数：版本 0 和树摘要的算法标识
 */
public final class DigestParams extends AsnElement {
    public final AlgorithmId treeDigest;

    public DigestParams(AlgorithmId treeDigest) {
        this.treeDigest = treeDigest;
    }

    @Override
    public Item create() {
        MultiCallback entries = new MultiCallback();
        entries.addEntry(new IntegerValue(0L));
        entries.addEntry(treeDigest);
        // A new sequence is built on every create call.
        return new SequenceValue(entries, 0);
    }
}
