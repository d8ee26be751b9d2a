/*
 * A Serializable article identified only by its id; ArticleItem extends it.
 */
package unnamed;

import java.io.Serializable;

/**
 * 文章
 */
public class Article implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    public int getId() {
        return id;
    }
}
