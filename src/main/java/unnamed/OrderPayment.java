package unnamed;

import java.io.Serializable;

/**
 * 订单支付信息
 */
public class OrderPayment implements Serializable {
}
