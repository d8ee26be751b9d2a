package unnamed;

/**
 * 收费方式
 */
public enum ChargeType {

    /**
     * 免费
     */
    FREE(1),

    /**
     * 付费
     */
    CHARGE(2),

    /**
     * VIP专享
     */
    VIP_MEMBER(4);

    private final int value;

    ChargeType(int value) {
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
