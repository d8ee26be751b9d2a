/*
 * Runs tasks one after another on a single shared background thread. Each task is wrapped so that
 * anything it throws is logged under the given tag.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程上依次执行统计任务，任务出错只记日志
 */
public final class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskRunner() {
    }

    public static void execute(final String tag, final Runnable task) {
        EXECUTOR.execute(() -> {
            try {
                task.run();
            } catch (Throwable e) {
                LogUtil.error(tag, "task failed: " + e.getMessage());
            }
        });
    }
}
