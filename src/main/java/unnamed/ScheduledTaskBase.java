/*
 * Base for runnable tasks that carry a time in milliseconds and the scheduler they belong to; both
 * fields stay mutable.
 */
package unnamed;

/**
 * 交给调度器执行的任务：提交时间和所属调度器
 */
public abstract class ScheduledTaskBase implements Runnable {
    public long timeMillis;
    public TaskScheduler scheduler;

    public ScheduledTaskBase(long timeMillis, TaskScheduler scheduler) {
        this.timeMillis = timeMillis;
        this.scheduler = scheduler;
    }
}
