/*
 * Request body naming the issue and the comment to adopt, set through write-only setters.
 */
package unnamed;

/**
 * 采纳回答请求
 */
public class AdoptCommentRequest {
    private int issueId;

    private int commentId;

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }
}
