/*
 * Scheduled job with the constant key 100888 whose run flushes the reporter, logging and clearing
 * every pending statistics event.
 */
package unnamed;

/**
 * 到时上报积存的统计事件
 */
public final class FlushJob extends ScheduleManager.Job {
    public final EventReporter reporter;

    public FlushJob(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public String getKey() {
        return "100888";
    }

    @Override
    public void run() {
        reporter.flush();
    }
}
