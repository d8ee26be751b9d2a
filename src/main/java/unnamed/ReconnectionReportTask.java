/*
 * Scheduled job that stores the reconnection time on the shared monitor instance and logs it.
 */
package unnamed;

import android.content.Context;

/**
 * 推送服务进程里重新连上：记下连上的时间
 */
public final class ReconnectionReportTask extends ScheduleManager.Job {
    public final Context context;
    public final long time;

    public ReconnectionReportTask(Context context, long time) {
        this.context = context;
        this.time = time;
    }

    @Override
    public String getKey() {
        // The time is part of the key, so each reconnection gets its own job key.
        return "reconnection_report_" + time;
    }

    @Override
    public void run() {
        ConnectStatMonitor.Holder.instance.reconnectTime = time;
        LogHelper.log("ConnectStatMonitor", "reconnected at " + time);
    }
}
