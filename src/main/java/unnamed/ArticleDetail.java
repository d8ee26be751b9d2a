/*
 * Article detail holding the url, the comment list and a collected flag; setCollected changes the
 * flag on this object only.
 */
package unnamed;

import java.util.List;

/**
 * 文章详情
 */
public class ArticleDetail {
    private String url;

    private boolean collected;

    private List<ArticleComment> comments;

    public String getUrl() {
        return url;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public List<ArticleComment> getComments() {
        return comments;
    }
}
