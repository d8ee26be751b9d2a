/*
 * Response wrapper holding a list of issues, read through one getter.
 */
package unnamed;

import java.util.List;

/**
 * 问题列表
 */
public class IssueListData {
    private List<Issue> issues;

    public List<Issue> getIssues() {
        return issues;
    }
}
