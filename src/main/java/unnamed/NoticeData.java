/*
 * Read-only interstitial-ad record with one getter per field and no setters or logic.
 */
package unnamed;

import java.util.List;

/**
 * 资料列表的插屏广告
 */
public class NoticeData {

    // 广告ID
    private int id;

    // 名称
    private String name;

    // 图片地址
    private String pictureUrl;

    // 链接类型（NoticeLinkType）
    private int linkType;

    // 链接值
    private String linkValue;

    // 展示的页面（AdPosition 的名称）
    private List<String> enabledPages;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * Compare with NoticeLinkType.isSelf; e.g. ARTICLE.isSelf(getLinkType()) is true when this
     * returns 2.
     */
    public int getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    /**
     * May be null; no empty-list default is applied here.
     */
    public List<String> getEnabledPages() {
        return enabledPages;
    }
}
