/*
 * Data holder for one after-sale line: its own id and number, order references, goods and SKU
 * details, and the refund fee. Setters store values without checks. Strings read as null and
 * numbers as 0 until set.
 */
package unnamed;

public class AfterSaleSku {
    /**
     * Text identifier kept as given; no format or null check is applied anywhere in the class.
     */
    private String afterSaleNo;

    private int afterSaleNum;

    private int goodsId;

    private String goodsName;

    private String goodsPictureUrl;

    private int goodsSkuId;

    private String goodsSkuName;

    private int id;

    private String orderNo;

    private int orderSkuId;

    /**
     * Plain int stored and returned unchanged; nothing here rejects zero or negative values.
     */
    private int refundFee;


    public String getAfterSaleNo() {
        return afterSaleNo;
    }

    public int getAfterSaleNum() {
        return afterSaleNum;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPictureUrl() {
        return goodsPictureUrl;
    }

    public int getGoodsSkuId() {
        return goodsSkuId;
    }

    public String getGoodsSkuName() {
        return goodsSkuName;
    }

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderSkuId() {
        return orderSkuId;
    }

    public int getRefundFee() {
        return refundFee;
    }

    /**
     * Replaces the previous value outright, null included.
     */
    public void setAfterSaleNo(String afterSaleNo) {
        this.afterSaleNo = afterSaleNo;
    }

    public void setAfterSaleNum(int afterSaleNum) {
        this.afterSaleNum = afterSaleNum;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPictureUrl(String goodsPictureUrl) {
        this.goodsPictureUrl = goodsPictureUrl;
    }

    public void setGoodsSkuId(int goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public void setGoodsSkuName(String goodsSkuName) {
        this.goodsSkuName = goodsSkuName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderSkuId(int orderSkuId) {
        this.orderSkuId = orderSkuId;
    }

    public void setRefundFee(int refundFee) {
        this.refundFee = refundFee;
    }
}
