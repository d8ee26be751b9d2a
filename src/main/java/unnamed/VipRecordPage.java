/*
 * Response payload holding a list of VIP records, read through one getter.
 */
package unnamed;

import java.util.List;

/**
 * VIP开通记录
 */
public class VipRecordPage {

    private List<VipRecord> records;

    public List<VipRecord> getRecords() {
        return records;
    }
}
