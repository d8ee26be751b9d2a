/*
 * Runs the callable and completes the source with its return value, or with the thrown Exception
 * if call fails.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * 执行 callable，用其结果或异常完成任务
 */
public final class TaskRunnable implements Runnable {
    public final TaskCompletionSource source;
    public final Callable callable;

    public TaskRunnable(TaskCompletionSource source, Callable callable) {
        this.source = source;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
