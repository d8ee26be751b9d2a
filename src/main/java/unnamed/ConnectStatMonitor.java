/*
 * Keeps push connection event timestamps and pending disconnect records in one shared instance.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * 推送长连接的状态监测：记下网络验证可用、断开和重连的时间
 */
public final class ConnectStatMonitor {
    public long networkValidatedTime;
    public long disconnectTime;
    public long reconnectTime;
    /** 断开后尚未上报的记录 */
    public final ArrayList<DisconnectRecord> pending = new ArrayList<>();

    /**
     * 网络已验证可用
     */
    public synchronized void onNetworkValidated(Context context, long time) {
        // Because the method is synchronized, this write is made under the monitor's lock.
        networkValidatedTime = time;
        LogHelper.log("ConnectStatMonitor", "network validated at " + time);
    }

    /** 进程内唯一的监测 */
    public static final class Holder {
        /**
         * Created when Holder is first used, which gives one instance per class loader.
         */
        public static final ConnectStatMonitor instance = new ConnectStatMonitor();
    }
}
