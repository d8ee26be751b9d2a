/*
 * Promotion kinds with their numeric codes; GOODS is code 1.
 */
package unnamed;

/**
 * 视频挂载推广的类型
 */
public enum PromotionType {
    GOODS(1);

    private final int value;

    PromotionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
