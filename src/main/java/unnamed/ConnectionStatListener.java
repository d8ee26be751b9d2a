/*
 * Records connection statistics by turning disconnect and reconnect callbacks into background
 * report tasks. The mode field is fixed by whichever constructor ran and picks one of two paths.
 * Mode 0 works through the shared stats recorder and a monitor task runner. Any other mode works
 * through the push service's scheduler. In both paths a reconnect stores the current network
 * state, and the next disconnect reads it back as the previous state, so that value is only as
 * fresh as the last reconnect.
 */
package unnamed;

import android.content.Context;

import com.xiaomi.push.service.XMPushService;

import java.util.List;

public final class ConnectionStatListener implements ConnectionListener {
    /**
     * Set to 0 by the Context constructor and to 1 by the no-argument one; onDisconnected and
     * onReconnected switch on it.
     */
    public final int mode;
    public Context appContext;

    public ConnectionStatListener(Context context) {
        this.mode = 0;
        // Keeps the application context, so a listener built from an activity does not keep that
        // activity reachable.
        this.appContext = context.getApplicationContext();
    }

    private void onStatConnected(ConnectionInfo connectionInfo) {
    }

    private void onStatFailure(ConnectionInfo connectionInfo, Exception exc) {
    }

    private void onStatReconnected(ConnectionInfo connectionInfo) {
    }

    private void onStatError(ConnectionInfo connectionInfo, Exception exc) {
    }

    @Override
    public final void onError(ConnectionInfo connectionInfo, Exception exc) {
        int mode = this.mode;
    }

    @Override
    public final void onConnected(ConnectionInfo connectionInfo) {
        int mode = this.mode;
    }

    @Override
    public final void onDisconnected(ConnectionInfo connectionInfo, int reason, Exception exc) {
        switch (this.mode) {
            case 0: {
                Context context = this.appContext;
                if (context != null) {
                    // The recorder is a shared instance; onReconnected writes its networkState
                    // field, and it is read below as the state before this drop.
                    ConnectionStatsRecorder recorder = ConnectionStatsRecorder.getInstance(context);
                    Context recorderContext = recorder.context;
                    try {
                        // Nothing is recorded unless stats are enabled. Any throwable from here
                        // on, including one from a missing monitor, is caught and logged rather
                        // than thrown into the connection callback.
                        if (ConnectionStatsRecorder.isEnabled(recorderContext)) {
                            long currentTimeMillis = System.currentTimeMillis();
                            int networkState = ConnectionStatsRecorder.getNetworkState();
                            ConnectStatMonitor monitor = ConnectStatMonitor.Holder.instance;
                            int lastNetworkState = recorder.networkState;
                            // getClass forces a NullPointerException if the holder has no monitor,
                            // and the catch below logs it.
                            monitor.getClass();
                            if (recorderContext == null) {
                                LogUtil.warn("ConnectStatMonitor", "on disconnection context is null");
                            } else {
                                // The task receives the drop time, the reason code passed in, the
                                // current network state and the last state saved at reconnect.
                                TaskRunner.execute("ConnectStatMonitor", new DisconnectionStatTask(monitor, recorderContext, currentTimeMillis, reason, networkState, lastNetworkState));
                            }
                        }
                    } catch (Throwable e) {
                        LogUtil.error("ConnectStatsHelper", "onDisconnection occurred error: " + e.getMessage());
                    }
                }
                return;
            }
            default: {
                // This cast needs appContext to hold the push service. The no-argument constructor
                // leaves it null, so it must be assigned through the public field before this
                // branch runs.
                XMPushService service = (XMPushService) this.appContext;
                String address = connectionInfo.getAddress();
                if (!ConnectionStatsRecorder.isEnabled(service)) {
                    List<String> items = StatsConstants.KEYS;
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    int networkType = ConnectionStatsRecorder.getNetworkState();
                    boolean available = NetworkState.isConnected(service);
                    long currentTime = TimeSource.current();
                    int state = ServiceStatus.getInstance(service).getState();
                    String networkName;
                    synchronized (PushConnectionStats.class) {
                        networkName = PushConnectionStats.networkName;
                    }
                    int lastNetworkType = PushConnectionStats.lastNetworkType;
                    // Every value is captured here, before scheduling, so the task reports the
                    // state at disconnect time. That covers network availability, wall-clock time,
                    // the separate TimeSource reading, the service state, the network name, and
                    // the current and last network types.
                    ScheduleManager.getInstance(service).scheduleOnce(new DisconnectionReportTask(service, address, available, currentTimeMillis, reason, currentTime, state, networkType, networkName, lastNetworkType), 0);
                    List<String> reportItems = StatsConstants.KEYS;
                }
                return;
            }
        }
    }

    @Override
    public final void onReconnected(ConnectionInfo connectionInfo) {
        switch (this.mode) {
            case 0: {
                Context context = this.appContext;
                if (context != null) {
                    ConnectionStatsRecorder recorder = ConnectionStatsRecorder.getInstance(context);
                    Context recorderContext = recorder.context;
                    try {
                        if (ConnectionStatsRecorder.isEnabled(recorderContext)) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // The new state is saved on the recorder for the next disconnect to
                            // read as its previous state, and is also passed to the task.
                            int networkState = recorder.networkState = ConnectionStatsRecorder.getNetworkState();
                            ConnectStatMonitor monitor = ConnectStatMonitor.Holder.instance;
                            monitor.getClass();
                            if (recorderContext == null) {
                                LogUtil.warn("ConnectStatMonitor", "on reconnection context is null");
                            } else {
                                TaskRunner.execute("ConnectStatMonitor", new ReconnectionStatTask(monitor, recorderContext, currentTimeMillis, networkState));
                            }
                        }
                    } catch (Throwable e) {
                        LogUtil.error("ConnectStatsHelper", "onReconnection occurred error: " + e.getMessage());
                    }
                }
                return;
            }
            default: {
                XMPushService service = (XMPushService) this.appContext;
                if (!ConnectionStatsRecorder.isEnabled(service)) {
                    List<String> items = StatsConstants.KEYS;
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Saved in a static field for the next onDisconnected in this mode to report
                    // as the last network type.
                    PushConnectionStats.lastNetworkType = ConnectionStatsRecorder.getNetworkState();
                    ScheduleManager.getInstance(service).scheduleOnce(new ReconnectionReportTask(service, currentTimeMillis), 0);
                    List<String> items = StatsConstants.KEYS;
                }
                return;
            }
        }
    }

    public ConnectionStatListener() {
        this.mode = 1;
    }
}
