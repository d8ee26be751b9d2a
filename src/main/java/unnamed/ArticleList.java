/*
 * Response wrapper that holds the list of article items.
 */
package unnamed;

import java.util.List;

/**
 * 文章列表
 */
public class ArticleList {
    private List<ArticleItem> articles;

    public List<ArticleItem> getArticles() {
        return articles;
    }
}
