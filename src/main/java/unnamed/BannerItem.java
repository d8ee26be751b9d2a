/*
 * Read-only banner data: a title, a picture URL, and an int linkType paired with a string
 * linkValue.
 */
package unnamed;

/**
 * 商城首页轮播图
 */
public class BannerItem {

    private String title;
    private String pictureUrl;
    private int linkType;
    private String linkValue;

    public String getTitle() {
        return title;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }
}
