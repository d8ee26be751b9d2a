/*
 * Base type holding an int case ID that subclasses can read directly, since the field is
 * protected.
 */
package unnamed;

public class CaseBase {
    /**
     * 案例ID
     */
    protected int caseId;

    public int getCaseId() {
        return caseId;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }
}
