/*
 * One wallet transaction page: the TransactionItem rows together with the TypeFilter options that
 * can narrow them by type.
 */
package unnamed;

import java.util.List;

/**
 * 钱包交易记录
 */
public class TransactionList {

    private List<TransactionItem> transactions;
    private List<TypeFilter> typeFilters;

    public List<TransactionItem> getTransactions() {
        return transactions;
    }

    public List<TypeFilter> getTypeFilters() {
        return typeFilters;
    }
}
