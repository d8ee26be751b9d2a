/*
 * Subclasses supply threads; scheduleTask passes a time and task to the shared DelayedExecutor
 * instance.
 */
package unnamed;

public abstract class ThreadScheduler extends BaseTask2 {
    public abstract Thread createThread();

    public void scheduleTask(long time, ThreadHolderBase.ScheduledTask task) {
        DelayedExecutor.instance.schedule(time, task);
    }
}
