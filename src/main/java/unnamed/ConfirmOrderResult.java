/*
 * Holds the server's reply to an order confirmation: goods that cannot be ordered, unused coupons,
 * the delivery and freight details, the default address and whether an order may be created. It is
 * a plain holder, with no validation or derived values.
 */
package unnamed;

import java.util.List;

/**
 * 确认订单-请求结果数据
 *
 */
public class ConfirmOrderResult {

    /**
     * 不支持的商品列表
     */
    private List<GoodsItem> unsupportedGoodsList;

    /**
     * 未使用的优惠券
     */
    private List<Object> unusedCoupons;

    /**
     * 是否需要快递
     */
    private boolean requireLogistics;

    /**
     * 是否可下单
     */
    private boolean canCreateOrder;

    /**
     * 配送方式描述
     */
    private String deliveryTypeText;

    /**
     * 快递费
     */
    private int freightFee;

    /**
     * 默认地址
     */
    private Address defaultAddr;

    /**
     * Null until set; no fallback address is built here.
     */
    public Address getDefaultAddr()
    {
        return defaultAddr;
    }

    public String getDeliveryTypeText()
    {
        return deliveryTypeText;
    }

    /**
     * Returned as stored, with no unit conversion; 0 both when never set and when the stored fee
     * is zero.
     */
    public int getFreightFee()
    {
        return freightFee;
    }

    /**
     * Returns the stored list reference itself, so changes to it show in this object; null until
     * set.
     */
    public List<GoodsItem> getUnsupportedGoodsList()
    {
        return unsupportedGoodsList;
    }

    /**
     * Element type is Object, so callers must cast each coupon themselves.
     */
    public List<Object> getUnusedCoupons()
    {
        return unusedCoupons;
    }

    /**
     * Defaults to false, so a reply that never sets it reads as not orderable.
     */
    public boolean isCanCreateOrder()
    {
        return canCreateOrder;
    }

    /**
     * Defaults to false when unset, the same as an explicit "no logistics needed".
     */
    public boolean isRequireLogistics()
    {
        return requireLogistics;
    }

    public void setCanCreateOrder(boolean canCreateOrder)
    {
        this.canCreateOrder = canCreateOrder;
    }

    public void setDefaultAddr(Address defaultAddr)
    {
        this.defaultAddr = defaultAddr;
    }

    public void setDeliveryTypeText(String deliveryTypeText)
    {
        this.deliveryTypeText = deliveryTypeText;
    }

    public void setFreightFee(int freightFee)
    {
        this.freightFee = freightFee;
    }

    public void setRequireLogistics(boolean requireLogistics)
    {
        this.requireLogistics = requireLogistics;
    }

    public void setUnsupportedGoodsList(List<GoodsItem> unsupportedGoodsList)
    {
        this.unsupportedGoodsList = unsupportedGoodsList;
    }

    public void setUnusedCoupons(List<Object> unusedCoupons)
    {
        this.unusedCoupons = unusedCoupons;
    }

}
