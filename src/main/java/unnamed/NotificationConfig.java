package unnamed;

public final class NotificationConfig {
    public static final TaskExecutor feedbackChannel = new TaskExecutor(NoticeCategory.FEEDBACK);
    public static final TaskExecutor userNotificationChannel = new TaskExecutor(NoticeCategory.USER_NOTIFICATION);
    public static long lastUpdateTime = 0;
}
