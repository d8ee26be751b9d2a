/*
 * Request body for case video comments: the case id plus a paging offset id.
 */
package unnamed;

/**
 * 案例视频评论请求
 */
public class CaseVideoCommentsRequest {

    private int caseId;
    private int offsetId;

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public void setOffsetId(int offsetId) {
        this.offsetId = offsetId;
    }
}
