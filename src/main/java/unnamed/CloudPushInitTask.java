/*
 * A Runnable that makes sure one shared ContextHolder exists, filled with the context read from
 * com.xiaomi.mipush.sdk.f.a. It then gives that holder to the ScheduleManager for its context as
 * an IndexedTask with code 21 and zero delay.
 */
package unnamed;

import android.content.Context;

public final class CloudPushInitTask implements Runnable {
    @Override
    public final void run() {
        Context context = com.xiaomi.mipush.sdk.f.a;
        // Lazily create the shared holder for the push context
        if (ContextHolder.instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating a holder.
            synchronized (ContextHolder.class) {
                if (ContextHolder.instance == null) {
                    ContextHolder contextHolder = new ContextHolder();
                    contextHolder.context = context;
                    ContextHolder.instance = contextHolder;
                }
            }
        }
        ContextHolder contextHolder2 = ContextHolder.instance;
        ScheduleManager.getInstance(contextHolder2.context).runDelayed(new IndexedTask(21, contextHolder2), 0);
    }
}
