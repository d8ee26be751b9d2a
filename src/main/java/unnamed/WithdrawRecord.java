/*
 * Read-only balance withdrawal record: a long id, the amount and status as display text, and a
 * long creation time.
 */
package unnamed;

/**
 * 余额提现记录
 */
public class WithdrawRecord {

    private long id;

    private String amountText;

    private String statusText;

    private long ctime;

    public long getId() {
        return id;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getStatusText() {
        return statusText;
    }

    public long getCtime() {
        return ctime;
    }
}
