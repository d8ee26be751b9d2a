/*
 * Request body for listing after-sale orders, starting at the given offset.
 */
package unnamed;

/**
 * 售后单列表请求
 */
public class AfterSaleOrdersRequest {

    private int offset;

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
