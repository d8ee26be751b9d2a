/*
 * Holds one review for an ordered SKU: the order-SKU id, an integer rating, text content and a set
 * of object names. Only the id can be read back here; the other fields are write-only.
 */
package unnamed;

import java.util.Set;

/**
 * 商品规格评价
 */
public class SkuComment {

    private int orderSkuId;
    private int rate;
    private String content;
    private Set<String> objectNames;

    public int getOrderSkuId() {
        return orderSkuId;
    }

    public void setOrderSkuId(int orderSkuId) {
        this.orderSkuId = orderSkuId;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setObjectNames(Set<String> objectNames) {
        this.objectNames = objectNames;
    }
}
