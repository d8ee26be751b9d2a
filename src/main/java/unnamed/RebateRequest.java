package unnamed;

/**
 * 返佣记录请求
 */
public class RebateRequest {

    private long monthlyCommissionId;
    private long offsetId;

    public void setMonthlyCommissionId(long monthlyCommissionId) {
        this.monthlyCommissionId = monthlyCommissionId;
    }

    public void setOffsetId(long offsetId) {
        this.offsetId = offsetId;
    }
}
