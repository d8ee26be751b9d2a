/*
 * Immutable event carrying the number of an order whose refund request succeeded.
 */
package unnamed;

/**
 * 订单申请退款成功事件
 */
public final class OrderRefundEvent {
    public final String orderNo;

    public OrderRefundEvent(String orderNo) {
        this.orderNo = orderNo;
    }
}
