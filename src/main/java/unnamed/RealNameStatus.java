package unnamed;

/**
 * 实名认证状态
 */
public enum RealNameStatus {

    /**
     * 认证中
     */
    REAL_NAME_AUTHCING(1),

    /**
     * 认证成功
     */
    REAL_NAME_AUTHC_SUCCEED(2);

    private final int value;

    RealNameStatus(int value) {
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
