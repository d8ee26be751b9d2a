/*
 * Holds the data for an after-sale request: the order, the reason strings and the goods entries.
 * The setters store the given references as they are, with no checks or copying.
 */
package unnamed;

import java.util.List;

@SuppressWarnings("unused")
public class AfterSaleDetail {

    private OrderDetail order;
    private List<String> reasons;
    /**
     * Goods entries of the order that the after-sale request can cover.
     */
    private List<AfterSaleGoods> skus;

    public OrderDetail getOrder() {
        return order;
    }

    public List<String> getReasons() {
        return reasons;
    }

    public List<AfterSaleGoods> getSkus() {
        return skus;
    }

    public void setOrder(OrderDetail order) {
        this.order = order;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }

    public void setSkus(List<AfterSaleGoods> skus) {
        this.skus = skus;
    }

}
