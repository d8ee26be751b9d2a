/*
 * Request body naming, by id, the monthly commission to withdraw; it has only a setter.
 */
package unnamed;

/**
 * 申请提现月佣金请求
 */
public class CommissionWithdrawRequest {

    private long monthlyCommissionId;

    public void setMonthlyCommissionId(long monthlyCommissionId) {
        this.monthlyCommissionId = monthlyCommissionId;
    }
}
