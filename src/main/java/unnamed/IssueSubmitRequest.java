/*
 * Write-only request body for asking a new issue: title, car series id, description, detection
 * notes, reward flag and bounty, and the bucket plus object names of the uploaded pictures.
 */
package unnamed;

import java.util.Set;

/**
 * 提问请求
 */
public class IssueSubmitRequest {
    private String title;

    /**
     * 车系ID
     */
    private int seriesId;

    private String description;

    private String detection;

    private boolean reward;

    /**
     * 悬赏金额
     */
    private int bounty;

    private String bucketName;

    /**
     * A Set, so a picture object name added twice is still sent only once.
     */
    private Set<String> objectNames;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetection(String detection) {
        this.detection = detection;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    public void setBounty(int bounty) {
        this.bounty = bounty;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setObjectNames(Set<String> objectNames) {
        this.objectNames = objectNames;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }
}
