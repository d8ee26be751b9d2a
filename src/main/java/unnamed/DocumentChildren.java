/*
 * Getter-only holder of a document's child items and the level to which the tree starts expanded.
 */
package unnamed;

import java.util.List;

/**
 * 资料的下级目录
 */
public class DocumentChildren {
    private List<ProductItem> documents;

    /**
     * 默认展开的层级
     */
    private int expandedLevel;

    public List<ProductItem> getDocuments() {
        return documents;
    }

    public int getExpandedLevel() {
        return expandedLevel;
    }
}
