/*
 * Write-only request body for creating an order: address, remark, coupon, SKU list and promotion
 * are set one by one and have no getters.
 */
package unnamed;

import java.util.List;

/**
 * 创建订单请求
 */
public class CreateOrderRequest {

    private int addressId;
    private String remark;
    /**
     * This is a primitive int, so a request built without calling setUserCouponId carries 0 here.
     */
    private int userCouponId;
    private List<SkuRequest> skuRequests;
    private PromotionInfo promotionRequest;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserCouponId(int userCouponId) {
        this.userCouponId = userCouponId;
    }

    public void setSkuRequests(List<SkuRequest> skuRequests) {
        this.skuRequests = skuRequests;
    }

    public void setPromotionRequest(PromotionInfo promotionRequest) {
        this.promotionRequest = promotionRequest;
    }
}
