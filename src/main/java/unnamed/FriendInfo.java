/*
 * Invited friend: base user info plus the relation id and ctime, both read-only here.
 */
package unnamed;

/**
 * 邀请的好友
 */
public class FriendInfo extends BasicUserInfo {
    /**
     * 好友关系ID
     */
    private long tid;

    private long ctime;

    public long getTid() {
        return tid;
    }

    public long getCtime() {
        return ctime;
    }
}
