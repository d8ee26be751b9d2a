package unnamed;

/**
 * 加入购物车请求
 */
public class AddCartItemRequest {
}
