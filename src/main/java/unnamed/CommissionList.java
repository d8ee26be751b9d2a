/*
 * Carries a list of monthly commissions, read through one getter.
 */
package unnamed;

import java.util.List;

/**
 * 月佣金列表
 */
public class CommissionList {

    private List<MonthlyCommission> commissions;

    public List<MonthlyCommission> getCommissions() {
        return commissions;
    }
}
