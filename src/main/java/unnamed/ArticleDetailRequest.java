/*
 * Write-only request carrying only the id of the article to fetch.
 */
package unnamed;

/**
 * 文章详情请求
 */
public class ArticleDetailRequest {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
