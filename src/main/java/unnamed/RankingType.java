package unnamed;

/**
 * 学习排行榜类型
 */
public enum RankingType {

    /**
     * 周榜
     */
    WEEK(1),

    /**
     * 月榜
     */
    MONTH(2),

    /**
     * 年榜
     */
    YEAR(3);

    private final int value;

    RankingType(int value) {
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
