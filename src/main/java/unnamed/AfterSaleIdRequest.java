/*
 * Request body carrying an after-sale number. Its two subclasses reuse it unchanged.
 */
package unnamed;

/**
 * 售后单号请求
 */
public class AfterSaleIdRequest {

    private String afterSaleNo;

    public void setAfterSaleNo(String afterSaleNo) {
        this.afterSaleNo = afterSaleNo;
    }
}
