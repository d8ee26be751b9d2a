/*
 * Runs a ScheduleManager job after saving the current time under timeKey in the manager's
 * preferences.
 */
package unnamed;

/**
 * 周期任务：记下本次执行时间后执行任务，下次启动时据此计算延迟
 */
public final class PeriodicJobTask implements Runnable {
    public final ScheduleManager manager;
    public final ScheduleManager.Job job;
    public final String timeKey;

    public PeriodicJobTask(ScheduleManager manager, ScheduleManager.Job job, String timeKey) {
        this.manager = manager;
        this.job = job;
        this.timeKey = timeKey;
    }

    @Override
    public void run() {
        // Saving before job.run means the time is stored even if the job throws; apply writes
        // asynchronously.
        manager.preferences.edit().putLong(timeKey, System.currentTimeMillis()).apply();
        job.run();
    }
}
