/*
 * Thread factory that names each thread with the prefix, a hyphen and the thread's id; prefix pool
 * gives names such as pool-17.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * 线程工厂：线程名为前缀加线程 id
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;

    public NamedThreadFactory(String prefix) {
        this.namePrefix = prefix + "-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // The id exists only after the Thread is created, so the name is set afterwards rather
        // than passed to the constructor.
        thread.setName(namePrefix + thread.getId());
        return thread;
    }
}
