/*
 * Page of answers to an issue; the list is only readable.
 */
package unnamed;

import java.util.List;

/**
 * 问题回答分页
 */
public class CommentPage {
    private List<IssueComment> issueComments;

    public List<IssueComment> getIssueComments() {
        return issueComments;
    }
}
