/*
 * Carries a case video id and the requested collected state. Both have getters and setters, and
 * the values default to 0 and false.
 */
package unnamed;

/**
 * 收藏案例视频请求
 */
public class CollectCaseVideoRequest {
    private int caseId;
    private boolean collected;

    public int getCaseId() {
        return caseId;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
