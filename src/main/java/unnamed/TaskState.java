/*
 * Tracks an async task's completion flag, result or exception, and the listeners waiting for it;
 * listener access is guarded by lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 异步任务的状态：完成标志、结果或异常，以及完成时要执行的监听
 */
public final class TaskState<TResult> {
    public final Object lock = new Object();
    public boolean completed;
    public TResult result;
    public Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    /** 添加完成监听；已完成则立即执行 */
    public void addListener(Runnable listener) {
        synchronized (lock) {
            // Checking completed and queuing happen under the same lock, so a listener is either
            // queued for notifyListeners or run right away.
            if (!completed) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    /** 完成后执行并清空已添加的监听 */
    public void notifyListeners() {
        List<Runnable> pending;
        synchronized (lock) {
            if (!completed) {
                return;
            }
            // Listeners are copied and cleared under the lock but run outside it, so a listener
            // can call addListener without blocking, and a queued listener is not run twice.
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : pending) {
            listener.run();
        }
    }
}
