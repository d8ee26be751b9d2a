/*
 * Holds a fixed, unmodifiable list of eighteen field names used for disconnect statistics.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 断线统计上报的字段名
 */
public final class StatsConstants {
    /**
     * Wrapped as unmodifiable, so add, remove or set throws UnsupportedOperationException; the
     * order of the names is fixed.
     */
    public static final List<String> KEYS = Collections.unmodifiableList(Arrays.asList(
            "count", "host", "network_state", "reason", "ping_interval", "hb_strategy", "network_type",
            "wifi_digest", "connected_network_type", "online_duration", "duration", "disconnect_time",
            "connect_time", "app_vc", "xmsf_vc", "android_vc", "uuid", "push_bundle_vc"));

    private StatsConstants() {
    }
}
