/*
 * Maps product kinds to fixed integer codes, with lookup by code.
 */
package unnamed;

/**
 * 商品类型
 *
 */
public enum ProductType {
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
    CUSTOM_LINK(100);

    private final int value;

    ProductType(int value) {
        this.value = value;
    }

    /**
     * Unknown codes give null: get(100) is CUSTOM_LINK, get(3) is null.
     */
    public static ProductType get(int value) {
        for (ProductType status : values()) {
            if (status.getValue() == value) {
                return status;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    /**
     * For example, GOODS.isSelf(1) is true.
     */
    public boolean isSelf(int value) {
        return this.value == value;
    }

}
