/*
 * Read-only ranking entry: a user id, a duration figure and the user's basic info, exposed through
 * getters.
 */
package unnamed;

/**
 * 学习排行榜条目
 */
public class RankingItem {

    private long userId;
    private int duration;
    private BasicUserInfo user;

    public long getUserId() {
        return userId;
    }

    public int getDuration() {
        return duration;
    }

    public BasicUserInfo getUser() {
        return user;
    }
}
