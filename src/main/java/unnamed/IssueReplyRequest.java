/*
 * Write-only request body for replying to an answer: the answer id, the user being replied to, and
 * the text.
 */
package unnamed;

/**
 * 回复回答请求
 */
public class IssueReplyRequest {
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
