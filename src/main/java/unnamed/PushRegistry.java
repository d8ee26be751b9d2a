/*
 * Process-wide singleton holding the push SDK's config, callbacks and a single-thread executor,
 * and registering repeating jobs with ScheduleManager. scheduleJobs flushes and then uploads perf
 * files on the configured interval. scheduleHeartbeat flushes on a fixed 60 through the executor.
 * Both read config and perfCallback when they are called, so these fields must be set before
 * either method runs.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 推送 SDK 的进程内登记：配置、回调、性能统计，以及定时上传统计和心跳的任务
 */
public final class PushRegistry {
    private static volatile PushRegistry instance;

    public final Context context;
    public final Context appContext;
    public final HashMap perfMap = new HashMap();
    /**
     * One core thread, one maximum thread and an unbounded queue, so submitted flushes run one at
     * a time in submission order.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 20, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public SdkConfig config;
    public SdkCallback sdkCallback;
    public PerfFileManager perfCallback;

    private PushRegistry(Context context) {
        this.context = context;
        // Falls back to the given context when getApplicationContext returns null.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PushRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (PushRegistry.class) {
                if (instance == null) {
                    // Built from the first caller's context; context arguments on later calls are
                    // ignored.
                    instance = new PushRegistry(context);
                }
            }
        }
        return instance;
    }

    /**
     * 按配置的间隔定时写出并上传性能统计
     */
    public void scheduleJobs() {
        // Nothing is scheduled unless config exists, perf upload is enabled and a perf manager is
        // set.
        if (config == null || !config.perfUploadEnabled || perfCallback == null) {
            return;
        }
        // Captured now, so reassigning perfCallback later does not change the job already
        // scheduled.
        final PerfFileManager manager = perfCallback;
        ScheduleManager.getInstance(appContext).scheduleRepeating(new ScheduleManager.Job() {
            @Override
            public String getKey() {
                return "perf_upload";
            }

            @Override
            public void run() {
                // Flush and then upload, in this order, directly inside the job rather than on the
                // executor.
                manager.flushPerfFiles();
                manager.uploadPerfFiles();
            }
        }, (int) config.perfUploadInterval, 60);
    }

    /**
     * 心跳：每分钟把内存中的性能统计写到文件
     */
    public void scheduleHeartbeat() {
        if (perfCallback == null) {
            return;
        }
        final PerfFileManager manager = perfCallback;
        ScheduleManager.getInstance(appContext).scheduleRepeating(new ScheduleManager.Job() {
            @Override
            public String getKey() {
                return "heartbeat";
            }

            @Override
            public void run() {
                // The heartbeat only hands the flush to the executor, so the job returns at once
                // and flushes never overlap one another.
                executor.execute(manager::flushPerfFiles);
            }
        }, 60, 60);
    }
}
