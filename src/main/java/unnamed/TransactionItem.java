package unnamed;

/**
 * 钱包交易记录条目
 */
public class TransactionItem {

    private long id;

    public long getId() {
        return id;
    }
}
