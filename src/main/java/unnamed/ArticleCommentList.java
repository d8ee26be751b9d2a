/*
 * One page of article comments together with the server's noMoreData flag.
 */
package unnamed;

import java.util.List;

/**
 * 文章评论分页
 */
public class ArticleCommentList {
    private List<ArticleComment> comments;

    private boolean noMoreData;

    public List<ArticleComment> getComments() {
        return comments;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }
}
