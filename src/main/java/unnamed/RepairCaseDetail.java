/*
 * Holds a repair case's comment list and its collected flag, on top of the Entity fields.
 */
package unnamed;

import java.util.List;

public class RepairCaseDetail extends Entity {
    /**
     * Fixed so that serialized forms stay readable across compatible changes to the fields.
     */
    private static final long serialVersionUID = -2064506510974325718L;
    private List<RepairCaseComment> caseComments;
    private boolean collected;

    public List<RepairCaseComment> getCaseComments() {
        return this.caseComments;
    }

    public boolean isCollected() {
        return this.collected;
    }

    public void setCaseComments(List<RepairCaseComment> list) {
        this.caseComments = list;
    }

    public void setCollected(boolean z) {
        this.collected = z;
    }
}
