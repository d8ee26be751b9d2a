/*
 * A process-wide scheduler that runs jobs on one background thread and tracks pending ones by key,
 * so a key can be scheduled only once until it is cancelled or finished. The futures map is the
 * shared state, and every access to it in this class happens under lock. The preferences store
 * supplies each repeating job's last run time so its first delay can be shortened. Call
 * getInstance before anything else, since the fields are only set there.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 定时任务管理器，用来处理定时任务
 */
public final class ScheduleManager {

    public volatile static ScheduleManager instance;

    public ScheduledThreadPoolExecutor executor;

    public HashMap futures;

    public Object lock;

    public SharedPreferences preferences;

    /**
     * 实例化
     *
     * @param context context
     * @return ScheduleManager
     */
    public static ScheduleManager getInstance(Context context) {
        // Double-checked locking: instance is volatile and is assigned only after every field is
        // set, so another thread never sees a manager with null fields.
        if (instance == null) {
            synchronized (ScheduleManager.class) {
                if (instance == null) {
                    ScheduleManager manager = new ScheduleManager();
                    // With one core thread, scheduled jobs never overlap one another.
                    manager.executor = new ScheduledThreadPoolExecutor(1);
                    manager.futures = new HashMap<>();
                    manager.lock = new Object();
                    manager.preferences = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public final ScheduledFuture getJobFuture(Job job) {
        synchronized (lock) {
            return (ScheduledFuture) futures.get(job.getKey());
        }
    }

    /**
     * 延迟处理
     *
     * @param runnable runnable
     * @param delay    delay
     */
    public final void runDelayed(Runnable runnable, int delay) {
        // This task is not recorded in futures, so it cannot be cancelled by key and does not
        // block a later schedule.
        executor.schedule(runnable, delay, TimeUnit.SECONDS);
    }

    /**
     * 取消定时任务
     *
     * @param key key
     */
    public final void cancelJob(String key) {
        ScheduledFuture future;
        synchronized (lock) {
            future = (ScheduledFuture) futures.get(key);
            if (future != null) {
                futures.remove(key);
            } else {
                return;
            }
        }
        // The cancel runs outside the lock with false, so a run already in progress finishes
        // rather than being interrupted.
        future.cancel(false);
    }

    /**
     * 启动重复性定时任务
     *
     * @param job          job
     * @param periodSecond 周期的秒数
     * @param delaySecond  延迟的秒数
     * @return Boolean
     */
    public final boolean scheduleRepeating(Job job, int periodSecond, int delaySecond) {
        // Returns false without scheduling when a future for this key is already registered.
        if (getJobFuture(job) != null) return false;
        String key = "last_job_time".concat(job.getKey());
        PeriodicJobTask task = new PeriodicJobTask(this, job, key);

        //获取最后一次执行时间
        long lastExec = preferences.getLong(key, 0);
        int delay = delaySecond;
        // Example: period 3600, delay 10 and a last run 600 s ago give elapsed 600, below 3590, so
        // the first run waits 3000 s to keep the period. With no stored time, elapsed is huge and
        // delaySecond is used. Math.abs treats a stored time in the future as that far in the
        // past.
        long elapsed = Math.abs(System.currentTimeMillis() - lastExec) / 1000;
        if (elapsed < periodSecond - delaySecond) {
            delay = (int) (periodSecond - elapsed);
        }
        try {
            ScheduledFuture future = executor.scheduleAtFixedRate(task, delay, periodSecond, TimeUnit.SECONDS);
            synchronized (lock) {
                futures.put(job.getKey(), future);
            }
        } catch (Exception e) {
            PushLogger.logError(e);
        }
        return true;
    }

    /**
     * 任务仅执行一次，执行完将自动移除
     *
     * @param job         job
     * @param delaySecond delaySecond
     * @return Boolean
     */
    public final boolean scheduleOnce(Job job, int delaySecond) {
        if (getJobFuture(job) != null) return false;
        JobWrapper wrapper = new JobWrapper(job) {
            @Override
            public final void onJobFinished() {
                synchronized (lock) {
                    futures.remove(job.getKey());
                }
            }
        };
        synchronized (lock) {
            // 在锁内登记，任务立即执行完时的移除才会在登记之后
            futures.put(job.getKey(), executor.schedule(wrapper, delaySecond, TimeUnit.SECONDS));
        }

        return true;
    }

    /**
     * 需要被周期性执行的任务需要继承Job并自行实现其key
     */
    public abstract static class Job implements Runnable {
        public abstract String getKey();
    }

    public static class JobWrapper implements Runnable {

        public final Job job;

        public JobWrapper(Job job) {
            this.job = job;
        }

        @Override
        public final void run() {
            job.run();
            onJobFinished();
        }

        public void onJobFinished() {
            throw null;
        }
    }
}
