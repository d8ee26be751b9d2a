package unnamed;

/**
 * 删除收货地址请求
 */
public class DeleteUserAddrRequest {
}
