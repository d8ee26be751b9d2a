/*
 * Runnable that builds a record of one disconnection and queues it on the shared monitor instead
 * of reporting it. It also stamps the monitor's disconnect time.
 */
package unnamed;

import android.content.Context;

/**
 * 记下一次断开：时间、原因、断开时与之前的网络状态，等重新连上时一起上报
 */
public final class DisconnectionStatTask implements Runnable {
    public final ConnectStatMonitor monitor;
    public final Context context;
    public final long time;
    public final int reason;
    public final int networkState;
    public final int lastNetworkState;

    public DisconnectionStatTask(ConnectStatMonitor monitor, Context context, long time, int reason, int networkState, int lastNetworkState) {
        this.monitor = monitor;
        this.context = context;
        this.time = time;
        this.reason = reason;
        this.networkState = networkState;
        this.lastNetworkState = lastNetworkState;
    }

    @Override
    public void run() {
        DisconnectRecord record = new DisconnectRecord();
        record.count = 1;
        record.reason = reason;
        record.networkState = networkState;
        record.connectedNetworkType = lastNetworkState;
        record.disconnectTime = time;
        // Online time since the last reconnect, or 0 when none is recorded: a reconnect at 5000
        // and a drop at 8000 give 3000.
        record.onlineDuration = monitor.reconnectTime > 0 ? time - monitor.reconnectTime : 0;
        // The disconnect time and the pending list are updated together under the monitor's lock,
        // so any reader holding that lock sees both changes or neither.
        synchronized (monitor) {
            monitor.disconnectTime = time;
            monitor.pending.add(record);
        }
    }
}
