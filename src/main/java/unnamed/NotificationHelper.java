/*
 * Creates notification channels, checks them and opens their settings, using the static
 * notificationManager and application, which must be assigned before any call. createChannel
 * registers a channel, and isChannelEnabled reports whether its notifications can show.
 * openChannelSettings opens the app-wide settings screen when notifications are off, otherwise the
 * page for the channel. Failures are logged under one tag.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.util.Log;

import com.ixvorix.repair.RLPApplication;

public abstract class NotificationHelper {
    public static NotificationManager notificationManager;
    public static RLPApplication application;

    public static void createChannel(String channelId, String name, String description) {
        try {
            // Importance 4 is IMPORTANCE_HIGH. Any failure, including a null notificationManager,
            // is logged instead of thrown.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, 4);
            notificationChannel.setDescription(description);
            notificationChannel.enableLights(true);
            // Visibility 1 shows the full content on the lock screen.
            notificationChannel.setLockscreenVisibility(1);
            notificationChannel.setLightColor(-65536);
            notificationChannel.canShowBadge();
            notificationChannel.enableVibration(true);
            notificationChannel.getAudioAttributes();
            notificationChannel.setVibrationPattern(new long[]{100, 100, 200});
            notificationChannel.shouldShowLights();
            notificationManager.createNotificationChannel(notificationChannel);
            Log.i("Acme-Push", "Create notification channel successfully, channelId is ".concat(channelId));
        } catch (Throwable th) {
            Log.e("Acme-Push", "Create notification channel failed, channelId is ".concat(channelId), th);
        }
    }

    public static boolean isChannelEnabled(String channelId) {
        try {
            // Returns false when notifications are off app-wide or the channel's importance is 0.
            // A missing channel, or any failure, counts as enabled.
            if (!notificationManager.areNotificationsEnabled()) {
                return false;
            }
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            if (notificationChannel == null) {
                return true;
            }
            return notificationChannel.getImportance() != 0;
        } catch (Throwable th) {
            Log.e("Acme-Push", "Judge notification channel failed, channelId is ".concat(channelId), th);
            return true;
        }
    }

    public static void openChannelSettings(String channelId) {
        // This check and the first startActivity run outside the try, so their failures reach the
        // caller.
        if (!notificationManager.areNotificationsEnabled()) {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.provider.extra.APP_PACKAGE", application.getPackageName());
            application.startActivity(intent);
            return;
        }
        try {
            Intent intent3 = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent3.putExtra("android.provider.extra.APP_PACKAGE", application.getPackageName());
            intent3.putExtra("android.provider.extra.CHANNEL_ID", channelId);
            application.startActivity(intent3);
        } catch (Throwable th) {
            Log.e("Acme-Push", "Setting notification channel failed, channelId is ".concat(channelId), th);
        }
    }
}
