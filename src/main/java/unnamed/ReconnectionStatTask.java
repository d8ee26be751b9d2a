/*
 * Runnable that runs on reconnection. It takes all pending disconnect records from the monitor and
 * fills in when and on which network the connection came back. It then hands the batch to
 * PushUtils2.reportDisconnectStats.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * 重新连上：补上各次断开到此刻的时长和连上时的网络，上报积存的断开记录
 */
public final class ReconnectionStatTask implements Runnable {
    public final ConnectStatMonitor monitor;
    public final Context context;
    public final long time;
    public final int networkState;

    public ReconnectionStatTask(ConnectStatMonitor monitor, Context context, long time, int networkState) {
        this.monitor = monitor;
        this.context = context;
        this.time = time;
        this.networkState = networkState;
    }

    @Override
    public void run() {
        ArrayList<DisconnectRecord> records;
        // Copying and clearing happen under the monitor's lock, so records added later fall into
        // the next batch and none is reported twice.
        synchronized (monitor) {
            monitor.reconnectTime = time;
            records = new ArrayList<>(monitor.pending);
            monitor.pending.clear();
        }
        for (DisconnectRecord record : records) {
            record.connectTime = time;
            // For example, disconnectTime 1000 and time 4000 give duration 3000, in the units of
            // the time values.
            record.duration = time - record.disconnectTime;
            record.networkType = networkState;
        }
        PushUtils2.reportDisconnectStats(context, records);
    }
}
