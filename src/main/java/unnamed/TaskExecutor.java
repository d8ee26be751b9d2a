/*
 * Shared singleton wrapping a cached thread pool. execute and submit both hand the task to that
 * pool, which runs it on an idle or new thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务执行器（上报推送令牌、学习记录等）
 */
public final class TaskExecutor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    public final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * 在后台线程执行
     */
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * 同 execute
     */
    public void submit(Runnable task) {
        executor.execute(task);
    }
}
