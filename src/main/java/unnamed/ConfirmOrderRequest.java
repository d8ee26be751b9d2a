/*
 * Request body for confirming an order: an address id and a list of SKU requests, both set through
 * setters with no getters.
 */
package unnamed;

import java.util.List;

/**
 * 确认订单请求
 */
public class ConfirmOrderRequest {

    private int addressId;
    private List<SkuRequest> skuRequests;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setSkuRequests(List<SkuRequest> skuRequests) {
        this.skuRequests = skuRequests;
    }
}
