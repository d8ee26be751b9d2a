/*
 * Data object for one issue's full view: text, car brand and series, counts, reward flag and
 * amount, pictures, author, answers, and closed and collected state. Only closed and collected
 * have setters; every other field is read-only through the getters.
 */
package unnamed;

import java.util.List;

/**
 * 问题详情
 */
public class IssueDetail {
    private int id;

    private String title;

    private String description;

    /**
     * 检测情况
     */
    private String detection;

    private String brand;

    private String series;

    private long ctimeTs;

    private int commentTotal;

    private int viewTotal;

    /**
     * 是否悬赏
     */
    private boolean reward;

    /**
     * 悬赏金额（分）
     */
    private int rewardAmount;

    /**
     * The list getters return the stored lists themselves, so changes made through them alter this
     * object.
     */
    private List<String> pictureUrls;

    private UserInfo userInfo;

    private List<IssueComment> issueComments;

    private boolean closed;

    private boolean collected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDetection() {
        return detection;
    }

    public String getBrand() {
        return brand;
    }

    public String getSeries() {
        return series;
    }

    public long getCtimeTs() {
        return ctimeTs;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getViewTotal() {
        return viewTotal;
    }

    public boolean isReward() {
        return reward;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<IssueComment> getIssueComments() {
        return issueComments;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
