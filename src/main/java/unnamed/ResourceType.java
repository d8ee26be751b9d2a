package unnamed;

/**
 * 评论的资源类型
 */
public enum ResourceType {

    /**
     * 课程
     */
    COURSE(1),

    /**
     * 案例视频
     */
    CASE_VIDEO(2);

    private final int value;

    ResourceType(int value) {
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
