/*
 * Request body for posting an answer: the issue id, the text, and the bucket and object name of an
 * uploaded image.
 */
package unnamed;

/**
 * 回答问题请求
 */
public class IssueCommentRequest {
    private int issueId;

    private String content;

    private String bucketName;

    private String objectName;

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * Only objectName has a getter; the other fields are write-only here.
     */
    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }
}
