/*
 * Mutable holder for two long ids, a monthly commission id and an offset id, each 0 until set,
 * with no checks on the values.
 */
package unnamed;

/**
 * 佣金信息
 *
 */
public class CommissionInfo {
    private long monthlyCommissionId;
    private long offsetId;

    public long getMonthlyCommissionId() {
        return monthlyCommissionId;
    }

    public void setMonthlyCommissionId(long monthlyCommissionId) {
        this.monthlyCommissionId = monthlyCommissionId;
    }

    public long getOffsetId() {
        return offsetId;
    }

    public void setOffsetId(long offsetId) {
        this.offsetId = offsetId;
    }
}
