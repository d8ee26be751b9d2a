/*
 * Request body for a page of orders: int active and offset, both defaulting to 0.
 */
package unnamed;

/**
 * 订单列表请求
 */
public class OrdersRequest {

    private int active;
    private int offset;

    public void setActive(int active) {
        this.active = active;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
