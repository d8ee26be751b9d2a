/*
 * Executor that posts each task to the main thread's Handler, so a task runs later even when
 * execute is called on that thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * 主线程执行器：把任务投递到应用主线程
 */
public final class MainCallback implements Executor {
    public final Handler handler;

    public MainCallback(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
