/*
 * Tree node that is always attached and whose leaf status is computed once, at construction, by
 * walking up its chain of parent links.
 */
package unnamed;

public class RootSearchNode extends RootNodeBase {
    public final boolean rootFlag;

    @Override
    public final boolean isAttached() {
        return true;
    }

    @Override
    public final boolean isLeaf() {
        return this.rootFlag;
    }

    public RootSearchNode() {
        super(true);
        initParent(null);
        ParentLink parentLink = getParentNode();
        BaseModel2 model = parentLink instanceof ParentLinkNode ? (ParentLinkNode) parentLink : null;
        // After initParent(null), the walk starts from this node's parent link and follows each
        // ParentLinkNode to its root node. It stops with true at the first root that reports
        // isLeaf, and with false once a link is not a ParentLinkNode or yields no root.
        boolean found = false;
        RootNodeBase rootNode = model == null ? null : model.getRootNode();
        if (rootNode != null) {
            while (true) {
                if (rootNode.isLeaf()) {
                    found = true;
                    break;
                }
                ParentLink nextLink = rootNode.getParentNode();
                BaseModel2 nextModel = nextLink instanceof ParentLinkNode ? (ParentLinkNode) nextLink : null;
                rootNode = nextModel == null ? null : nextModel.getRootNode();
                if (rootNode == null) {
                    break;
                }
            }
        }
        this.rootFlag = found;
    }
}
