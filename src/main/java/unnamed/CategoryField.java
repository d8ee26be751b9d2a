/*
 * One labelled field of a maintenance item, Serializable so it can be passed between screens. The
 * image link URL and the loaded flag are the only values that can be set after parsing.
 */
package unnamed;

import java.io.Serializable;

/**
 * 保养项目字段
 */
public class CategoryField implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;

    private String label;

    private String value;

    private String imgLinkUrl;

    private boolean link;

    /**
     * Changed only through setLoaded; every other flag and value stays as parsed.
     */
    private boolean loaded;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getImgLinkUrl() {
        return imgLinkUrl;
    }

    public boolean isLink() {
        return link;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setImgLinkUrl(String imgLinkUrl) {
        this.imgLinkUrl = imgLinkUrl;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
