/*
 * A job described by a tag and a timeout in milliseconds.
 */
package unnamed;

/**
 * 有超时的任务：标签和超时毫秒数
 */
public interface TimedJob {

    String getTag();

    long getTimeoutMillis();
}
