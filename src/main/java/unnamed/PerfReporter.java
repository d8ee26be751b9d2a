/*
 * Writes each performance entry to the log as perf, the package name and the entry's string form.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * 上报读回的性能统计：本应用没有推送长连接，逐项写入日志
 */
public final class PerfReporter {

    private PerfReporter() {
    }

    public static void report(Context context, List entries) {
        for (Object entry : entries) {
            LogUtil.info("perf " + context.getPackageName() + " " + entry);
        }
    }
}
