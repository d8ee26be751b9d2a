/*
 * Releases a waiter by counting down its latch on the given executor rather than on the calling
 * thread.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * 任务完成的监听：在给定的执行器上放开等待者的闩。kind 1 为成功的监听，0 为失败的监听
 */
public final class WaitCallback implements Runnable {
    public final Executor executor;
    public final TaskWaiter.Waiter waiter;
    public final int kind;

    public WaitCallback(Executor executor, TaskWaiter.Waiter waiter, int kind) {
        this.executor = executor;
        this.waiter = waiter;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The method reference reads waiter.latch when run starts. The executor only performs the
        // countDown.
        executor.execute(waiter.latch::countDown);
    }
}
