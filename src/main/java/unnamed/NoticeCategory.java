/*
 * Badge categories, each with the int code getValue returns: USER_NOTIFICATION 1 and FEEDBACK 2.
 */
package unnamed;

/**
 * 消息角标的类别
 */
public enum NoticeCategory {
    /**
     * 个人消息
     */
    USER_NOTIFICATION(1),
    /**
     * 意见反馈
     */
    FEEDBACK(2);

    private final int value;

    NoticeCategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
