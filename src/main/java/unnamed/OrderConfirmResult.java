/*
 * Read-only result of confirming a document order: the document, the balance text and whether a
 * top-up is needed.
 */
package unnamed;

/**
 * 资料订单确认结果
 */
public class OrderConfirmResult {
    private ProductItem document;

    private String balanceText;

    /**
     * 余额不足需充值
     */
    private boolean needTopup;

    public ProductItem getDocument() {
        return document;
    }

    public String getBalanceText() {
        return balanceText;
    }

    public boolean isNeedTopup() {
        return needTopup;
    }
}
