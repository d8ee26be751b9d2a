/*
 * Holds Waiter, whose latch starts at one and is released by a single countDown.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * 等任务完成
 */
public final class TaskWaiter {

    private TaskWaiter() {
    }

    /** 任务完成时放开的闩 */
    public static final class Waiter {
        public final CountDownLatch latch = new CountDownLatch(1);
    }
}
