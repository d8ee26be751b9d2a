/*
 * Request body that names the id of the user to block.
 */
package unnamed;

/**
 * 拉黑用户请求
 */
public class BlockUserRequest {
    private long userId;

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
