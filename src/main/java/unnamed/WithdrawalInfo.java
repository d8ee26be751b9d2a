/*
 * Response payload with the list of withdrawal amount options to choose from.
 */
package unnamed;

import java.util.List;

/**
 * 余额提现信息
 */
public class WithdrawalInfo {

    private List<WithdrawOption> options;

    public List<WithdrawOption> getOptions() {
        return options;
    }
}
