/*
 * Runs a rejected task directly on the submitting thread, silently dropping it once the executor
 * is shut down.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程池队列已满时，由提交任务的线程自己执行（线程池已关闭则丢弃）
 */
public final class PoolRejectionHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        if (!executor.isShutdown()) {
            runnable.run();
        }
    }
}
