/*
 * Page of comments wrapping a list of Comment items, read through its getter.
 */
package unnamed;

import java.util.List;

/**
 * 评论分页
 */
public class MultiComment {

    private List<Comment> comments;

    public List<Comment> getComments() {
        return comments;
    }
}
