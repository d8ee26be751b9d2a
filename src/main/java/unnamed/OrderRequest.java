/*
 * Request body carrying a single order number, settable but with no getter.
 */
package unnamed;

/**
 * 订单号请求
 */
public class OrderRequest {

    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
