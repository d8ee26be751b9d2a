/*
 * Singleton built on the application context; report writes one info line through LogUtil for each
 * event.
 */
package unnamed;

import android.content.Context;

/**
 * 推送事件上报（厂商推送服务的替身）：没有厂商的上报服务，事件只写进日志
 */
public final class PushReporter {
    private static volatile PushReporter instance;

    public final Context context;

    private PushReporter(Context context) {
        this.context = context;
    }

    public static PushReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (PushReporter.class) {
                if (instance == null) {
                    // Only the first call builds the instance, keeping the application context of
                    // that call's context.
                    instance = new PushReporter(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void report(ReportEvent event, ActionType action, boolean encrypt, boolean direct, Object meta,
            boolean realTime, String packageName, String appId, boolean withExtras, boolean retry) {
        // The line reads "report <action> <eventType> of <messageId> for <packageName>". A space
        // and the extras are appended only when withExtras is true.
        LogUtil.info("report " + action + " " + event.eventType + " of " + event.messageId + " for " + packageName
                + (withExtras ? " " + event.extras : ""));
    }
}
