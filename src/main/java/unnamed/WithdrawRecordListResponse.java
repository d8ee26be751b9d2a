/*
 * Response payload that holds a list of balance withdrawal records.
 */
package unnamed;

import java.util.List;

/**
 * 余额提现记录列表
 */
public class WithdrawRecordListResponse {

    private List<WithdrawRecord> withdrawRecords;

    public List<WithdrawRecord> getWithdrawRecords() {
        return withdrawRecords;
    }
}
