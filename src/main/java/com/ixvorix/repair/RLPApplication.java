/*
 * Builds shared static state once, when the application starts. onCreate fills static fields of
 * helper classes in turn: the status-layout factory, the user session, one shared long-duration
 * Toast, two executors, dialog text styles, push registration and notification channels. The
 * superclass setup runs first.
 */
package com.ixvorix.repair;

import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.util.TextInfo;
import com.ixvorix.repair.base.BaseApplication;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.AccessKeyStore;
import unnamed.LoadingStatusViewFactory;
import unnamed.MainCallback;
import unnamed.NotificationHelper;
import unnamed.PoolRejectedHandler;
import unnamed.PushUtils2;
import unnamed.RepairHelper;
import unnamed.ResultCallback;
import unnamed.StatusLayoutManager;
import unnamed.ToastUtils;
import unnamed.UserSession;

/** 此类用于定义应用程序实例对象 */
public final class RLPApplication extends BaseApplication {
  /** {@inheritDoc} */
  @Override
  public final void onCreate() {
    super.onCreate();

    // initialize ViewStateConfig
    final LoadingStatusViewFactory cfg = new LoadingStatusViewFactory();
    StatusLayoutManager.getInstance().factory = cfg;

    final UserSession session = UserSession.instance;
    session.application = this;
    session.currentUser = UserSession.loadUser();

    // 初始化全局 Toast
    if (ToastUtils.toast == null) {
      ToastUtils.context = this;
      (ToastUtils.toast = Toast.makeText(this, "", Toast.LENGTH_LONG)).setDuration(Toast.LENGTH_LONG);
      ToastUtils.toast.setGravity(17, 0, 0);
      ToastUtils.toast.setMargin(0.0F, 0.0F);
      // The toast's view is restyled only below API 30, where getView still returns the default
      // view for a text toast.
      if (Build.VERSION.SDK_INT < 30) {
        View view = ToastUtils.toast.getView();
        view.setBackgroundResource(com.ralsavia.widget.R.drawable.wl_shape_toast);
        // An alpha of 220 out of 255 leaves the background slightly see-through.
        view.getBackground().setAlpha(220);
        ((TextView) view.findViewById(android.R.id.message)).setTextColor(0xffFFFFFF);
      }
    }

    final MainCallback callback = new MainCallback(this);
    ResultCallback.mainInstance = new ResultCallback(10, callback);
    final ResultCallback pool = ResultCallback.defaultInstance;
    final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    final PoolRejectedHandler handler = new PoolRejectedHandler();
    // The pool has 10 core threads, a maximum of 100, and drops idle extra threads after one hour.
    // Because the queue is unbounded, it never grows past 10 threads, and the rejection handler
    // runs only after shutdown.
    pool.target = new ThreadPoolExecutor(10, 100, 1L, TimeUnit.HOURS, queue, handler);

    // 大图查看器的图片加载
    com.github.piasy.biv.BigImageViewer.initialize(com.github.piasy.biv.loader.glide.GlideImageLoader.with(this));

    // 对话框 initialize DialogX
    DialogX.init(this);
    // 封装应用通用文字样式
    DialogX.titleTextInfo = new TextInfo().setFontSize(15).setBold(true);
    DialogX.messageTextInfo = new TextInfo().setFontSize(14);
    // Both button colours come from colour resources read through ContextCompat, which resolves
    // them against this context.
    DialogX.okButtonTextInfo =
        new TextInfo()
            .setFontSize(14)
            .setFontColor(ContextCompat.getColor(this, 2131100581));
    DialogX.buttonTextInfo =
        new TextInfo()
            .setFontSize(14)
            .setFontColor(ContextCompat.getColor(this, 2131100587));

    final AccessKeyStore repairHelper = new AccessKeyStore(25);
    final PushUtils2 pushHelper = new PushUtils2(3);
    // These helpers go into static RepairHelper fields, so any code reading appState or scope gets
    // these instances.
    RepairHelper.appState = repairHelper;
    RepairHelper.scope = pushHelper;
    MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");

    // 通知栏目初始化
    NotificationHelper.application = this;
    NotificationHelper.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    // A failure here is logged under the tag "Repair" and startup continues instead of crashing.
    try {
      // Two channels are created, each with a fixed id plus a name and label read from string
      // resources.
      NotificationHelper.createChannel(
          "pre213",
          getString(R.string.push_system_message_channel_name),
          getString(R.string.push_system_message_channel_label));
      NotificationHelper.createChannel(
          "NormalMessage",
          getString(R.string.push_normal_message_channel_name),
          getString(R.string.push_normal_message_channel_label));
    } catch (Throwable t) {
      Log.e("Repair", "Create notification channel failed.", t);
    }
  }
}
