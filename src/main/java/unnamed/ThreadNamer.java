/*
 * Callback that lets a thread pool name its current thread and later reset the name.
 */
package unnamed;

/**
 * 线程池给当前线程命名
 */
public interface ThreadNamer {
    void setThreadName(String name);

    /** 恢复为默认名称 */
    void resetThreadName();
}
