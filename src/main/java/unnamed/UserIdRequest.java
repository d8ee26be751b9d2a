/*
 * Request body carrying only a user id, set through its setter.
 */
package unnamed;

/**
 * 按用户ID的请求
 */
public class UserIdRequest {
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
