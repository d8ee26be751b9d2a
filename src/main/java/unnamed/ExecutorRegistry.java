/*
 * Provides one shared executor for the main thread and one shared background thread pool.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务用的执行器：主线程执行器和后台线程池
 */
public final class ExecutorRegistry {
    public static final ExecutorRegistry INSTANCE = new ExecutorRegistry();

    public final Executor mainExecutor;
    public final ThreadPoolExecutor backgroundExecutor;

    private ExecutorRegistry() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Each task is posted to the main looper's queue, so it runs later on the UI thread even
        // when it is submitted from that thread.
        mainExecutor = handler::post;
        // Core and maximum sizes are both 2 and the queue is unbounded, so at most two tasks run
        // at once and the rest wait. Core threads may exit after 30 idle seconds.
        backgroundExecutor = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        backgroundExecutor.allowCoreThreadTimeOut(true);
    }
}
