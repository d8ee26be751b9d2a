/*
 * Request body for wallet transactions, carrying an offset id and a type value set through
 * write-only setters.
 */
package unnamed;

/**
 * 钱包交易记录请求
 */
public class TransactionsRequest {

    private long offsetId;
    private int type;

    public void setOffsetId(long offsetId) {
        this.offsetId = offsetId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
