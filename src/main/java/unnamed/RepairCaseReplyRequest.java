/*
 * Write-only request body for posting a reply: the comment it belongs to, the addressed user's id
 * and the text.
 */
package unnamed;

/**
 * 回复维修案例评论请求
 */
public class RepairCaseReplyRequest {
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
