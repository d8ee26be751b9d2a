package unnamed;

/**
 * 学习排行榜条目
 */
public class RankingItem {

    private long userId;
    private int duration;
    private UserInfo2 user;

    public long getUserId() {
        return userId;
    }

    public int getDuration() {
        return duration;
    }

    public UserInfo2 getUser() {
        return user;
    }
}
