/*
 * Pool with four core and four maximum threads, a bounded queue of the given capacity, and a
 * rejection handler for overflow. Idle threads, core ones included, end after 10 seconds. Threads
 * are named with the factory prefix plus the thread ID, optionally followed by a suffix.
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// 线程池
public abstract class NamedThreadPool extends ThreadPoolExecutor implements ThreadNamer {

  public final NamedThreadFactory threadFactory;
  
  public NamedThreadPool(int capacity, String namePrefix) {
    super(4, 4, 10L, TimeUnit.SECONDS,
        new ArrayBlockingQueue<>(capacity), new PoolRejectionHandler());
    threadFactory = new NamedThreadFactory(namePrefix);
    setThreadFactory(threadFactory);
    allowCoreThreadTimeOut(true);
  }

  @Override
  public final void setThreadName(String name) {
    Thread thread = Thread.currentThread();
    // Renames the calling thread, so it is meant to run on a pool thread. For example, prefix
    // "io-", ID 12 and name "up" give "io-12-up".
    String title = new StringBuilder(threadFactory.namePrefix).append(thread.getId()).toString();
    if (TextUtils.isEmpty(name)) {
      thread.setName(title);
    } else {
      thread.setName(new StringBuilder(title).append("-").append(name).toString());
    }
  }

  @Override
  public final void resetThreadName() {
    setThreadName("");
  }
}
