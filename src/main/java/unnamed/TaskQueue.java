/*
 * Lazily created singleton that owns one scheduling thread, so delayed tasks run one at a time in
 * the order they fall due.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 推送统计的后台队列：任务按延时（毫秒）依次在一个线程上执行
 */
public final class TaskQueue {
    /**
     * volatile makes the double-checked lazy creation publish a fully built instance to other
     * threads.
     */
    private static volatile TaskQueue instance;

    public final Context context;

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private TaskQueue(Context context) {
        this.context = context;
    }

    public static TaskQueue get(Context context) {
        if (instance == null) {
            synchronized (TaskQueue.class) {
                if (instance == null) {
                    // Only the application context is kept, so no activity is retained; the
                    // context passed on any later call is ignored.
                    instance = new TaskQueue(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void schedule(Runnable task, long delayMillis) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
