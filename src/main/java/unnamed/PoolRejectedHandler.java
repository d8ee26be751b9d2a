/*
 * On thread pool rejection, logs a warning and runs the task on the submitting thread; after
 * shutdown the task is dropped without running.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程池满时的处理：记下日志，池未关闭时在提交者的线程里执行
 */
public final class PoolRejectedHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        Log.w("Repair", "Thread pool is full, run the task on the caller thread.");
        if (!executor.isShutdown()) {
            runnable.run();
        }
    }
}
