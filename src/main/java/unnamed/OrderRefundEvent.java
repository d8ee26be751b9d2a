package unnamed;

/**
 * 订单申请了退款或售后（EventBus 事件）
 */
public final class OrderRefundEvent
{
    // 订单号
    public final String orderNo;

    public OrderRefundEvent(String orderNo)
    {
        this.orderNo = orderNo;
    }
}
