/*
 * Serializable holder of the text naming an order's payment channel, read-only.
 */
package unnamed;

import java.io.Serializable;

/**
 * 订单支付信息
 */
public class OrderPayment implements Serializable {
    // 支付方式文字
    private String payChannelText;

    public String getPayChannelText() {
        return payChannelText;
    }
}
