package unnamed;

/**
 * 课程购买类型
 */
public enum PurchaseType {

    /**
     * 内购课程
     */
    INTERNAL_PURCHASE(2);

    private final int value;

    PurchaseType(int value) {
        this.value = value;
    }

    /**
     * 返回值
     *
     * @return 返回值
     */
    public int getValue() {
        return value;
    }

    /**
     * 如果value等于当前类型值返回true
     *
     * @param value value
     * @return boolean
     */
    public boolean isSelf(int value) {
        return this.value == value;
    }
}
