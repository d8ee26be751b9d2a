package unnamed;

public final class NotificationConfig {
    public static final ResultCallback feedbackChannel = new ResultCallback(NoticeBadge.FEEDBACK);
    public static final ResultCallback userNotificationChannel = new ResultCallback(NoticeBadge.USER_NOTIFICATION);
    public static long lastUpdateTime = 0;
}
