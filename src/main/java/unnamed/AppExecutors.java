/*
 * A process-wide singleton holding thread pool sizes derived from the processor count, plus an
 * executor that runs tasks on the Android main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AppExecutors {
    public static final AppExecutors instance = new AppExecutors();
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    public final AppExecutors.MainThreadExecutor mainThreadExecutor = new AppExecutors.MainThreadExecutor();

    static {
        // Example: with 4 processors, CORE_POOL_SIZE is 5 and MAX_POOL_SIZE is 9.
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = availableProcessors * 2 + 1;
    }

    /**
     * Each execute builds a new Handler on the main looper and posts to it. The runnable always
     * runs later on the main thread, even when the caller is already on it.
     */
    public static final class MainThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable runnable) {
            (new Handler(Looper.getMainLooper())).post(runnable);
        }
    }
}
