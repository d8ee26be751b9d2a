/*
 * Link types of an interstitial ad, each with its int code.
 */
package unnamed;

/**
 * 插屏广告的链接类型
 */
public enum NoticeLinkType {
    /**
     * 文章
     */
    ARTICLE(2),
    /**
     * 自定义链接
     */
    CUSTOM_LINK(3),
    /**
     * 会员活动
     */
    MEMBER_ACTIVITY(4);

    private final int value;

    NoticeLinkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Matches a raw code, e.g. CUSTOM_LINK.isSelf(3) is true and CUSTOM_LINK.isSelf(2) is false.
     */
    public boolean isSelf(int value) {
        return this.value == value;
    }
}
