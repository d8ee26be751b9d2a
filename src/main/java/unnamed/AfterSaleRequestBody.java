/*
 * Request body naming an order and the set of its SKU line ids chosen for after-sale.
 */
package unnamed;

import java.util.Set;

/**
 * 申请售后请求（所选订单商品）
 */
public class AfterSaleRequestBody {

    private String orderNo;
    private Set<Integer> orderSkuIds;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderSkuIds(Set<Integer> orderSkuIds) {
        this.orderSkuIds = orderSkuIds;
    }
}
