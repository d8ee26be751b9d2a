package unnamed;

/**
 * XMSS^MT 参数：总树高 height 分为 layers 层，每层是一棵高 height / layers 的 XMSS 树 treeParams
 */
public final class MultiTreeParams {
    public final int height;
    public final int layers;
    public final HeightTable treeParams;

    public MultiTreeParams(int height, int layers, Digest digest) {
        if (layers < 1 || height % layers != 0) {
            throw new IllegalArgumentException("layers must divide totalHeight without remainder");
        }
        this.height = height;
        this.layers = layers;
        this.treeParams = new HeightTable(height / layers, digest);
    }
}
