/*
 * A list entry that extends Article, so it inherits the id and Serializable. It adds a title,
 * digest, thumbnail URL, and view and comment totals, all read-only.
 */
package unnamed;

/**
 * 文章列表项
 */
public class ArticleItem extends Article {
    private String title;

    /**
     * 摘要
     */
    private String digest;

    private String thumbUrl;

    private int viewTotal;

    private int commentTotal;

    public String getTitle() {
        return title;
    }

    public String getDigest() {
        return digest;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getViewTotal() {
        return viewTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }
}
