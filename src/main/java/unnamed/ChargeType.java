package unnamed;

/**
 * 资料、课程与案例视频的收费方式
 */
public enum ChargeType {
    /**
     * 免费
     */
    FREE(1),
    /**
     * 收费
     */
    CHARGE(2),
    /**
     * 会员免费
     */
    VIP_MEMBER(3);

    private final int value;

    ChargeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelf(int type) {
        return this.value == type;
    }
}
