/*
 * Job that, when run, turns one disconnection into a DisconnectRecord. It reports the record at
 * once, as a one-element list, through PushUtils2. The job key includes the disconnect time, so
 * jobs for drops at different times get different keys.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * 推送服务进程里的一次断开：整理成断开记录并上报
 */
public final class DisconnectionReportTask extends ScheduleManager.Job {
    public final Context context;
    public final String host;
    public final boolean available;
    public final long time;
    public final int reason;
    public final long elapsedTime;
    public final int serviceState;
    public final int networkType;
    public final String networkName;
    public final int lastNetworkType;

    public DisconnectionReportTask(Context context, String host, boolean available, long time, int reason, long elapsedTime,
            int serviceState, int networkType, String networkName, int lastNetworkType) {
        this.context = context;
        this.host = host;
        this.available = available;
        this.time = time;
        this.reason = reason;
        this.elapsedTime = elapsedTime;
        this.serviceState = serviceState;
        this.networkType = networkType;
        this.networkName = networkName;
        this.lastNetworkType = lastNetworkType;
    }

    @Override
    public String getKey() {
        // Example: time 1000 gives disconnection_report_1000.
        return "disconnection_report_" + time;
    }

    @Override
    public void run() {
        DisconnectRecord record = new DisconnectRecord();
        record.count = 1;
        record.host = host;
        // The boolean availability is stored as 1 or 0.
        record.networkState = available ? 1 : 0;
        record.reason = reason;
        record.networkType = networkType;
        // The network name is stored in wifiDigest exactly as given.
        record.wifiDigest = networkName;
        record.connectedNetworkType = lastNetworkType;
        record.disconnectTime = time;
        // Wrapped in a list because the report call takes a batch of records.
        ArrayList<DisconnectRecord> records = new ArrayList<>();
        records.add(record);
        PushUtils2.reportDisconnectStats(context, records);
    }
}
