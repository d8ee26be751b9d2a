/*
 * Mutable cache entry for one interstitial ad. NoticeCache.get reads noticeStatus and
 * enabledPages, and show writes noticeStatus and showedDate and decodes filePath.
 */
package unnamed;

import java.util.Date;
import java.util.List;

/**
 * 缓存中的一条插屏广告：广告数据、图片下载状态、本地文件与展示日期
 */
public final class NoticeItem {

    /**
     * Fixed at construction; every other field is public and mutable.
     */
    public final int kind;

    // 广告ID，也是本地图片的文件名
    public int id;

    public String name;

    // 图片地址
    public String noticeUrl;

    public int linkType;

    public String linkValue;

    // 展示的页面（AdPosition 的名称）
    public List<String> enabledPages;

    // 下载与展示状态
    public NoticeStatus noticeStatus;

    // 下载后的本地文件
    public String filePath;

    // 最近一次展示的日期
    public Date showedDate;

    public NoticeItem(int kind) {
        this.kind = kind;
    }
}
