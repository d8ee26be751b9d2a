/*
 * Request body for a series search, carrying a category id and the keyword content, both set
 * through setters.
 */
package unnamed;

/**
 * 车系搜索请求
 */
public class SeriesSearchRequest {
    private int categoryId;

    /**
     * 关键字
     */
    private String content;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
