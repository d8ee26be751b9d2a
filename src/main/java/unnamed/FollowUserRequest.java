package unnamed;

/**
 * 关注用户请求
 */
public class FollowUserRequest {
}
