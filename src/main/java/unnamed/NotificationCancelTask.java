/*
 * Runnable that checks whether a given notification is still showing for a package and passes the
 * outcome to the push service helper. It scans the package's active notifications for one with the
 * same ID and package whose channel ID starts with the package's channel prefix, and any such
 * match counts as failure. An empty package name skips the scan, so the result is success.
 */
package unnamed;

import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.xiaomi.push.service.XMPushService;

import java.util.ArrayList;
import java.util.List;

/** 通知取消任务 */
public final class NotificationCancelTask implements Runnable {

  public final XMPushService service;
  public final PushPayload callback;
  public final StatusBarNotification notification;
  public final String packageName;
  public final int notifyId;
  public final PushMessageInfo listener;

  public NotificationCancelTask(XMPushService service, String packageName, StatusBarNotification notification,
          PushPayload callback, PushMessageInfo listener, int notifyId) {
      this.service = service;
      this.packageName = packageName;
      this.notification = notification;
      this.callback = callback;
      this.listener = listener;
      this.notifyId = notifyId;
    }

  @Override
  public void run() {
    boolean success = true;
    String packageName = this.packageName;

    List<StatusBarNotification> notifications = TextUtils.isEmpty(packageName)
        ? new ArrayList<>() : NotificationHelper.getInstance(service, packageName).getActiveNotifications();

    int cancelId = notification.getId();

    for (StatusBarNotification notice : notifications) {
      // 如果列表中有通知ID相同的通知
      if (notice != null && cancelId == notice.getId()
          && TextUtils.equals(packageName, notice.getPackageName())) {
        String channelTag = NotificationHelper.getChannelPrefix(packageName, "");
        if (notification.getNotification().getChannelId().startsWith(channelTag)) {
          success = false;
          break;
        }
      }
    }

    // The code pair passed on is 0 and 1 on success, and -1 and -3 on failure, together with the
    // notification's tag.
    int errorCode = success ? 0 : -1;
    String status = NotificationUtils.getNotificationTag(notification.getNotification());
    com.xiaomi.push.service.o.a(errorCode, success ? 1 : -3, notifyId, service, callback, listener, status);
  }
}
