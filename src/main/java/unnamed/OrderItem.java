/*
 * List entry of an order exposing only its order number, read-only.
 */
package unnamed;

/**
 * 订单列表条目
 */
public class OrderItem {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
