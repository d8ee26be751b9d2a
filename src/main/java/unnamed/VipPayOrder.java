package unnamed;

/**
 * 微信支付下单结果（VIP、充值；同 PayOrderResult）
 */
public class VipPayOrder extends PayOrderResult {
}
