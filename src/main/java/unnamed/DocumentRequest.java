/*
 * Write-only request naming a document by its document and category ids, with a boxed brand id
 * that may be left null.
 */
package unnamed;

/**
 * 资料请求
 */
public class DocumentRequest {
    private int documentId;

    private int categoryId;

    private Integer brandId;

    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }
}
