package unnamed;

/**
 * 关注用户请求
 */
public class FollowUserRequest {
    /**
     * 被关注用户ID
     */
    private long userId;

    /**
     * true 关注，false 取消关注
     */
    private boolean follow;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
