/*
 * Serializable title and URL pair for a web page that a banner opens.
 */
package unnamed;

import java.io.Serializable;

/**
 * 打开网页的链接
 */
public class BannerLink implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 标题
     */
    public String title;

    /**
     * 网页地址
     */
    public String url;
}
