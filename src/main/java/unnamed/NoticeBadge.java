package unnamed;

/**
 * 通知角标的类别：用户通知与反馈
 */
public enum NoticeBadge {
    USER_NOTIFICATION(1),
    FEEDBACK(2);

    private final int value;

    NoticeBadge(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
