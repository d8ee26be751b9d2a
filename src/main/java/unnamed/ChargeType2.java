package unnamed;

/**
 * 资料的收费方式
 */
public enum ChargeType2 {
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

    ChargeType2(int value) {
        this.value = value;
    }

    public boolean isSelf(int type) {
        return this.value == type;
    }
}
