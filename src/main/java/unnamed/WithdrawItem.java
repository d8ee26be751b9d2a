/*
 * Serializable commission entry open for withdrawal: status text, apply time as a long, and a
 * withdrawable flag. All three have setters, but only the status text and the flag have getters.
 */
package unnamed;

import java.io.Serializable;

/**
 * 可申请提现的佣金
 */
public class WithdrawItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String statusText;
    private long applyTimeTs;
    private boolean withdrawable;

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setApplyTimeTs(long applyTimeTs) {
        this.applyTimeTs = applyTimeTs;
    }

    public void setWithdrawable(boolean withdrawable) {
        this.withdrawable = withdrawable;
    }

    public String getStatusText() {
        return statusText;
    }

    public boolean isWithdrawable() {
        return withdrawable;
    }
}
