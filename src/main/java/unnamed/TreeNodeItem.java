package unnamed;

/**
 * 资料目录树的节点
 */
public class TreeNodeItem extends TreeNode {
    /**
     * 节点ID
     */
    public int id;

    /**
     * 节点对应的资料
     */
    public ProductItem content;

    /**
     * 是否选中
     */
    public boolean selected;
}
