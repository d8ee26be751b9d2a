/*
 * Pairs an order SKU id with the quantity requested for after-sale handling; both fields are
 * write-only here.
 */
package unnamed;

/**
 * 售后的订单商品规格及数量
 */
public class SkuReturnItem {

    private int skuId;
    private int afterSaleNum;

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setAfterSaleNum(int afterSaleNum) {
        this.afterSaleNum = afterSaleNum;
    }
}
