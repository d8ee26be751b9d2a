package unnamed;

/**
 * 黑名单项
 */
public class BlacklistItem {
    private long id;

    private UserInfo2 user;

    private long ctime;

    public long getId() {
        return id;
    }

    public UserInfo2 getUser() {
        return user;
    }

    public long getCtime() {
        return ctime;
    }
}
