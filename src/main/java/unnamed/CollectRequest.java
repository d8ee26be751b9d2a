/*
 * Sets which issue to collect and whether it should end up collected. isCollected reads back the
 * requested state.
 */
package unnamed;

/**
 * 收藏问题请求
 */
public class CollectRequest {
    private int issueId;

    private boolean collected;

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
