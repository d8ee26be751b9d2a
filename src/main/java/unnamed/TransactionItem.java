/*
 * Wallet transaction row with an id, a title, the amount already formatted as text, and a ctime.
 * No field has a setter.
 */
package unnamed;

/**
 * 钱包交易记录条目
 */
public class TransactionItem {

    private long id;

    private String title;

    private String amountText;

    private long ctime;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAmountText() {
        return amountText;
    }

    public long getCtime() {
        return ctime;
    }
}
