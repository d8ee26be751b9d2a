/*
 * Serializable withdraw item for one month's commission, exposing a long id, the month and the
 * amount as ready-made text, all read-only.
 */
package unnamed;

import java.io.Serializable;

/**
 * 月佣金
 */
public class MonthlyCommission extends WithdrawItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String month;
    private String amountText;

    public long getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public String getAmountText() {
        return amountText;
    }
}
