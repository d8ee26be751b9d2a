/*
 * Request body for a document correction: document, category, an optional brand, a type code and
 * the text.
 */
package unnamed;

/**
 * 资料纠错请求
 */
public class CorrectRequest {
    private int documentId;

    private int categoryId;

    /**
     * This is Integer, not int, so the brand can be left null, while the int fields default to 0.
     */
    private Integer brandId;

    /**
     * 纠错类型
     */
    private int type;

    private String content;

    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
