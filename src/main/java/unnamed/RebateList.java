package unnamed;

import java.util.List;

/**
 * 返佣记录列表
 */
public class RebateList {

    private List<RebateRecord> rebateRecords;

    public List<RebateRecord> getRebateRecords() {
        return rebateRecords;
    }
}
