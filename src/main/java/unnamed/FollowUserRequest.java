/*
 * Request body naming the target user id and whether to follow (true) or unfollow (false).
 */
package unnamed;

/**
 * 关注用户请求
 */
public class FollowUserRequest {
    private long userId;

    private boolean follow;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
