/*
 * Maps each after-sale service type to an integer code and a service-number prefix, with a lookup
 * from code to constant and an equality check against a raw code.
 */
package unnamed;

public enum AfterSaleType {

    /**
     * 仅退款
     */
    ONLY_REFUND(1, "60"),

    /**
     * 退货退款
     */
    RETURN_GOODS_REFUND(3, "61"),

    /**
     * 换货
     */
    EXCHANGE_GOODS(5, "62");

    private final int value;
    private final String numberPrefix;

    AfterSaleType(int value, String numberPrefix) {
        this.value = value;
        this.numberPrefix = numberPrefix;
    }

    /**
     * 根据code获取服务单类型
     *
     * @param value value
     * @return 服务单类型
     */
    public static AfterSaleType get(int value) {
        // The scan checks every constant in turn; a code with no match, such as 2 or 4, returns
        // null, so callers must handle that case.
        AfterSaleType[] values = values();
        for (AfterSaleType afterSaleType : values) {
            if (afterSaleType.getValue() == value) {
                return afterSaleType;
            }
        }
        return null;
    }

    /**
     * 返回服务单号前缀
     *
     * @return 服务单号前缀
     */
    public String getNumberPrefix() {
        return numberPrefix;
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
