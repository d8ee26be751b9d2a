/*
 * One blacklist entry, holding its own id, the blocked user's summary and a ctime value.
 */
package unnamed;

/**
 * 黑名单项
 */
public class BlacklistItem {
    private long id;

    private BasicUserInfo user;

    private long ctime;

    public long getId() {
        return id;
    }

    public BasicUserInfo getUser() {
        return user;
    }

    public long getCtime() {
        return ctime;
    }
}
