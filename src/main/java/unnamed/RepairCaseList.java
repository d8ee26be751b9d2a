/*
 * Response wrapper holding a list of repair cases.
 */
package unnamed;

import java.util.List;

/**
 * 维修案例列表
 */
public class RepairCaseList {
    private List<RepairCase> repairCases;

    public List<RepairCase> getRepairCases() {
        return repairCases;
    }
}
