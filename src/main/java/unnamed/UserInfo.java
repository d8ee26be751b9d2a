/*
 * Serializable user profile that extends BasicUserInfo with a paging offset id, a follow flag and
 * several counters plus a ranking. Only follow has a setter, so everything else stays as it was
 * loaded.
 */
package unnamed;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo extends BasicUserInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 分页偏移ID
     */
    private long extendId;

    /**
     * 是否已关注
     */
    private boolean follow;

    /**
     * UserInfoCallback reads only attentionTotal, followerTotal and repairCaseTotal among these
     * counters.
     */
    private int issueTotal;

    private int adoptionTotal;

    private int commentTotal;

    private int adoptedTotal;

    private int likedTotal;

    /**
     * 关注的用户数
     */
    private int attentionTotal;

    /**
     * 粉丝数
     */
    private int followerTotal;

    /**
     * 维修案例数
     */
    private int repairCaseTotal;

    /**
     * 排名
     */
    private int ranking;

    public long getExtendId() {
        return extendId;
    }

    public boolean isFollow() {
        return follow;
    }

    /**
     * follow is the only field here that can change after loading.
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getIssueTotal() {
        return issueTotal;
    }

    public int getAdoptionTotal() {
        return adoptionTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getAdoptedTotal() {
        return adoptedTotal;
    }

    public int getLikedTotal() {
        return likedTotal;
    }

    public int getAttentionTotal() {
        return attentionTotal;
    }

    public int getFollowerTotal() {
        return followerTotal;
    }

    public int getRepairCaseTotal() {
        return repairCaseTotal;
    }

    public int getRanking() {
        return ranking;
    }
}
