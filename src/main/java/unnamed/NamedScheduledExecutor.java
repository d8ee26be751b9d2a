/*
 * Scheduled executor with one core thread, named by its factory, that lets the running task tag
 * the current thread's name and reset it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class NamedScheduledExecutor extends ScheduledThreadPoolExecutor implements ThreadNamer {
    public static final AtomicReference<NamedScheduledExecutor> instance = new AtomicReference<>();
    public final NamedThreadFactory threadFactory = new NamedThreadFactory("schedule");

    @Override
    public final void resetThreadName() {
        setThreadName("");
    }

    public NamedScheduledExecutor() {
        super(1);
        setThreadFactory(this.threadFactory);
        // With core timeout allowed, the single thread ends after 10 idle seconds and is created
        // again for the next task.
        setKeepAliveTime(10L, TimeUnit.SECONDS);
        allowCoreThreadTimeOut(true);
    }

    @Override
    public final void setThreadName(String name) {
        Thread thread = Thread.currentThread();
        // With prefix P and thread id 42, the name "sync" gives "P42-sync", and a null or empty
        // name gives "P42".
        String baseName = new StringBuilder(this.threadFactory.namePrefix).append(thread.getId()).toString();
        if (TextUtils.isEmpty(name)) {
            thread.setName(baseName);
            return;
        }
        StringBuilder sb = new StringBuilder(baseName);
        sb.append("-");
        sb.append(name);
        thread.setName(sb.toString());
    }
}
