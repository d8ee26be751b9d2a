/*
 * Banner link kinds, each carrying the integer code 1, 2 or 3; each code is one more than the
 * constant's ordinal.
 */
package unnamed;

/**
 * 横幅的链接类型
 */
public enum LinkType {
    /**
     * 商品
     */
    GOODS(1),
    /**
     * 文章
     */
    ARTICLE(2),
    /**
     * 自定义链接
     */
    CUSTOM_LINK(3);

    private final int value;

    LinkType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
