/*
 * Serializable, read-only model of one ordered SKU line. It holds ids, names, picture URL, unit
 * price as an int, ordered count, count already refunded, a description and the server's
 * canAfterSale flag. Whether a line can go to after-sale is stored as given, not derived from the
 * counts. serialVersionUID is fixed at 1L so serialized copies stay compatible.
 */
package unnamed;

import java.io.Serializable;

/**
 * 订单商品规格（可申请售后）
 */
public class AfterSaleGoods implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private int goodsId;
    private String goodsName;
    private String goodsSkuName;
    private String goodsPictureUrl;
    private int goodsPrice;
    private int goodsNum;
    private int refundedNum;
    private String description;
    private boolean canAfterSale;

    public int getId() {
        return id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsSkuName() {
        return goodsSkuName;
    }

    public String getGoodsPictureUrl() {
        return goodsPictureUrl;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getRefundedNum() {
        return refundedNum;
    }

    public String getDescription() {
        return description;
    }

    public boolean isCanAfterSale() {
        return canAfterSale;
    }
}
