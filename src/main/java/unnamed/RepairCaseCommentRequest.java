/*
 * Write-only request body for posting a comment: the target case id and the comment text.
 */
package unnamed;

/**
 * 评论维修案例请求
 */
public class RepairCaseCommentRequest {
    private int caseId;

    private String content;

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
