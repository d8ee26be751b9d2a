/*
 * Updates push connection statistics in the push_connection_stats preferences for one event kind:
 * increments its counter and stores the event time and network flag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记一次长连接统计：kind 1 为收到 PING，0 为其他数据包或重连；按种类计数并记下最后一次的时刻与网络
 */
public final class PingTask implements Runnable {
    public final Context context;

    public final long time;

    public final boolean activeNetwork;

    public final int kind;

    public PingTask(Context context, long time, boolean activeNetwork, int kind) {
        this.context = context;
        this.time = time;
        this.activeNetwork = activeNetwork;
        this.kind = kind;
    }

    @Override
    public void run() {
        SharedPreferences preferences = context.getSharedPreferences("push_connection_stats", Context.MODE_PRIVATE);
        // Keys carry the kind as suffix, so kind 1 writes count_1, last_time_1 and last_wifi_1; a
        // first event makes count_1 equal 1.
        String countKey = "count_" + kind;
        preferences.edit()
                .putInt(countKey, preferences.getInt(countKey, 0) + 1)
                .putLong("last_time_" + kind, time)
                .putBoolean("last_wifi_" + kind, activeNetwork)
                .apply();
    }
}
