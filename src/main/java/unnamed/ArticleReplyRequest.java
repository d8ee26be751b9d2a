/*
 * Write-only body for a reply, holding the int comment id, the long id of the addressed user, and
 * the text.
 */
package unnamed;

/**
 * 回复文章评论请求
 */
public class ArticleReplyRequest {
    private int commentId;

    private long toUserId;

    private String content;

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
