/*
 * Request body for submitting an after-sale order, filled only through setters. It names the
 * order, the reason and description, the SKU return lines and an address id. Uploaded pictures are
 * named by a bucket plus object names. The object names are a Set, so each name is sent once.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * 提交售后单请求
 */
public class AfterSaleRequest {

    private String orderNo;
    private String reason;
    private String description;
    private List<SkuReturnItem> skuRequests;
    private int addressId;
    private String bucketName;
    private Set<String> objectNames;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSkuRequests(List<SkuReturnItem> skuRequests) {
        this.skuRequests = skuRequests;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setObjectNames(Set<String> objectNames) {
        this.objectNames = objectNames;
    }
}
