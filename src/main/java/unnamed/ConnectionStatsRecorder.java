/*
 * Tracks the push connection stats setting and the network type. getInstance creates one recorder
 * lazily, using double-checked locking on a volatile field. The constructor records the network
 * type once in networkState, while the static getNetworkState asks ConnectivityManager on every
 * call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 长连接统计的记录：是否开启（偏好 connection_stats 的 enabled，默认开），当前与上次的网络状态
 * （0 无网络，1 WiFi，2 移动网络，3 其他）
 */
public final class ConnectionStatsRecorder {
    private static volatile ConnectionStatsRecorder instance;

    public final Context context;
    public int networkState;

    private ConnectionStatsRecorder(Context context) {
        this.context = context;
        this.networkState = getNetworkState(context);
    }

    public static ConnectionStatsRecorder getInstance(Context context) {
        if (instance == null) {
            synchronized (ConnectionStatsRecorder.class) {
                if (instance == null) {
                    // The application context is kept so the recorder does not hold the caller's
                    // activity; later calls ignore their context argument.
                    instance = new ConnectionStatsRecorder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static boolean isEnabled(Context context) {
        // A null context counts as disabled; a missing key counts as enabled.
        return context != null && context.getSharedPreferences("connection_stats", Context.MODE_PRIVATE).getBoolean("enabled", true);
    }

    /**
     * 当前网络状态；还没有记录器时为 0
     */
    public static int getNetworkState() {
        ConnectionStatsRecorder recorder = instance;
        return getNetworkState(recorder == null ? null : recorder.context);
    }

    private static int getNetworkState(Context context) {
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // For example, a connected WiFi network gives 1, a connected ethernet network gives 3, and
        // a network that is still connecting gives 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            case ConnectivityManager.TYPE_MOBILE:
                return 2;
            default:
                return 3;
        }
    }
}
