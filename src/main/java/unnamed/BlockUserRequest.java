package unnamed;

/**
 * 拉黑用户请求
 */
public class BlockUserRequest {
}
