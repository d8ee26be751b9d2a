package unnamed;

/**
 * Shared static callbacks, one per notice category, plus a last-update time that starts at 0 and
 * any code may overwrite.
 */
public final class NotificationConfig {
    public static final ResultCallback feedbackChannel = new ResultCallback(NoticeCategory.FEEDBACK);
    public static final ResultCallback userNotificationChannel = new ResultCallback(NoticeCategory.USER_NOTIFICATION);
    public static long lastUpdateTime = 0;
}
