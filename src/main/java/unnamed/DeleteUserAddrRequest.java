/*
 * Request body holding only the id of the address to delete, set through setId.
 */
package unnamed;

/**
 * 删除收货地址请求
 */
public class DeleteUserAddrRequest {
    // 地址id
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
