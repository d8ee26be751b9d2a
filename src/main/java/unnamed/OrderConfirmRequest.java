/*
 * Request body for confirming a document order, with setters only.
 */
package unnamed;

/**
 * 资料订单确认请求
 */
public class OrderConfirmRequest {
    private int documentId;

    private int categoryId;

    /**
     * Integer, so brandId can stay null, while the two int fields default to 0.
     */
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
