/*
 * Measures milliseconds elapsed since a nanosecond timestamp taken on the elapsedRealtimeNanos
 * clock.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedTimer {
  public static final double NANOS_TO_MILLIS = 1d / (Math.pow(10, 6));
  public static final int ZERO = 0;
  
  public static double elapsedMillisSince(long timestampNanos) {
    final long nowNanos = SystemClock.elapsedRealtimeNanos();
    // For example, 2,500,000 ns elapsed gives 2.5 ms.
    return (nowNanos - timestampNanos) * NANOS_TO_MILLIS;
  }
}
