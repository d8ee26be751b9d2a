/*
 * Describes a repeating job by its interval in milliseconds and its retry-on-failure choice.
 */
package unnamed;

/**
 * 周期执行的任务：间隔毫秒数，失败后是否重试
 */
public interface PeriodicJob {

    boolean shouldRetry();

    long getIntervalMillis();
}
