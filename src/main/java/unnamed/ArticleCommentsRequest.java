/*
 * Write-only request for one page of an article's comments, given an article id and a long
 * offsetId.
 */
package unnamed;

/**
 * 文章评论分页请求
 */
public class ArticleCommentsRequest {
    private int articleId;

    private long offsetId;

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setOffsetId(long offsetId) {
        this.offsetId = offsetId;
    }
}
