/*
 * Response body holding rebate records as OrderRecord items.
 */
package unnamed;

import java.util.List;

/**
 * 返佣记录列表
 */
public class RebateList {

    private List<OrderRecord> rebateRecords;

    public List<OrderRecord> getRebateRecords() {
        return rebateRecords;
    }
}
