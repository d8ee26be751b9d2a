package unnamed;

/**
 * 订单完整详情
 */
public class OrderFullDetail extends ExtendedOrderDetail {
}
