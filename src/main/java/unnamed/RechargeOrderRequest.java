/*
 * Request body for a recharge order, carrying only the chosen goods id.
 */
package unnamed;

/**
 * 充值下单请求
 */
public class RechargeOrderRequest {

    private int goodsId;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }
}
