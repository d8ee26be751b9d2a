/*
 * Sets which article to collect and whether it should end up collected. isCollected reads back the
 * requested state.
 */
package unnamed;

/**
 * 收藏文章请求
 */
public class CollectArticleRequest {
    private int articleId;

    private boolean collected;

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }
}
