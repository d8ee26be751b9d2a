/*
 * Milliseconds since boot from SystemClock.elapsedRealtime, which does not move when the wall
 * clock is changed.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 开机以来的毫秒数（不受改系统时间影响）
 */
public final class TimeSource {

    private TimeSource() {
    }

    public static long current() {
        return SystemClock.elapsedRealtime();
    }
}
