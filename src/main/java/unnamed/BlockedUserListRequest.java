package unnamed;

/**
 * 黑名单列表请求
 */
public class BlockedUserListRequest {
}
