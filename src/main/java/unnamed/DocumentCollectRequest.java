/*
 * Request for collecting a document. It carries the document and category ids, a boxed brand id
 * that may stay null and the collected flag, which is the only field that can be read back.
 */
package unnamed;

/**
 * 收藏资料请求
 */
public class DocumentCollectRequest {
    private int documentId;

    private int categoryId;

    private Integer brandId;

    private boolean collected;

    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
