/*
 * Serializable bean for one posted issue. It holds the title, description, brand and series,
 * pictures, reward, view and comment counts, posting time, author and id, plus selected and closed
 * flags. Every field is private and is read or written only through plain getters and setters that
 * do no checks.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public class Issue implements Serializable {
    /**
     * A fixed serialVersionUID keeps older serialized forms readable while field changes stay
     * compatible. Changing the value makes those forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6487540571611157597L;

    /**
     * Serialization also writes this list and userInfo, so both must hold serializable objects
     * when set, or writing throws NotSerializableException.
     */
    private List<String> pictureUrls;

    /** 悬赏金额*/
    private int rewardAmount;
    /** 品牌*/
    private String brand;
    /** 系列*/
    private String series;
    /** 标题*/
    private String title;

    private boolean selected;

    private boolean closed;
    /** 故障描述*/
    private String description;
    /** 车辆检查*/
    private String detection;
    /** 发布时间*/
    private String ctime;
    /** 毫秒*/
    private long ctimeTs;
    /** 浏览总量*/
    private int viewTotal;
    /** 帮助总量*/
    private int commentTotal;
    /** 奖励*/
    private boolean reward;
    /** 发布用户信息*/
    private UserInfo userInfo;

    /**
     * A long held apart from the int id; both start at 0 and nothing links them.
     */
    private long extendId;
    /** 问题ID*/
    private int id;

    public String getBrand() {
        return brand;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public String getCtime() {
        return ctime;
    }

    /**
     * ctimeTs and ctime are stored independently, so a caller that changes one must set the other
     * to keep them matching.
     */
    public long getCtimeTs() {
        return ctimeTs;
    }

    public String getDescription() {
        return description;
    }

    public String getDetection() {
        return detection;
    }

    public long getExtendId() {
        return extendId;
    }

    public int getId() {
        return id;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getSeries() {
        return series;
    }

    public String getTitle() {
        return title;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getViewTotal() {
        return viewTotal;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isReward() {
        return reward;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setCtimeTs(long ctimeTs) {
        this.ctimeTs = ctimeTs;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetection(String detection) {
        this.detection = detection;
    }

    public void setExtendId(long extendId) {
        this.extendId = extendId;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The list is kept by reference, so later changes through the caller's list show up in
     * getPictureUrls and in what gets serialized.
     */
    public void setPictureUrls(List<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
    }

    public void setReward(boolean reward) {
        this.reward = reward;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setViewTotal(int viewTotal) {
        this.viewTotal = viewTotal;
    }
}
