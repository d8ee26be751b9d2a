/*
 * Page of repair case comments as returned by the comments request.
 */
package unnamed;

import java.util.List;

/**
 * 维修案例评论分页
 */
public class CaseCommentsData {
    private List<RepairCaseComment> caseComments;

    public List<RepairCaseComment> getCaseComments() {
        return caseComments;
    }
}
