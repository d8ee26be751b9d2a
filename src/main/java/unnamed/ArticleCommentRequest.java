/*
 * Request body for posting a comment; it has only setters, so its fields can be read back only by
 * reflection-based serialization.
 */
package unnamed;

/**
 * 评论文章请求
 */
public class ArticleCommentRequest {
    private int articleId;

    private String content;

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
