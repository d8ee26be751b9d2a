/*
 * Counts watching seconds with a main-thread Handler tick that reposts itself every 1000 ms from
 * construction until release.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 观看计时：播放中（paused 为 false）每秒累计一次观看秒数
 */
public abstract class PlaybackState implements Runnable {
    /**
     * Starts paused; counting begins only once paused is set to false.
     */
    public boolean paused = true;
    private int elapsed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PlaybackState() {
        handler.postDelayed(this, 1000L);
    }

    @Override
    public final void run() {
        synchronized (this) {
            if (!paused) {
                // Counts whole ticks: three unpaused ticks give elapsed 3, while time between
                // ticks is not measured.
                elapsed++;
            }
        }
        handler.postDelayed(this, 1000L);
    }

    /**
     * 暂停计时
     */
    public final synchronized void pause() {
        paused = true;
    }

    /**
     * 已累计的观看秒数
     */
    public final synchronized int getElapsed() {
        return elapsed;
    }

    /**
     * 清零，换下一个视频时调用
     */
    public final synchronized void stop() {
        paused = true;
        elapsed = 0;
    }

    /**
     * 不再计时，界面销毁时调用
     */
    public final void release() {
        // Removes the pending tick; otherwise run reposts itself indefinitely.
        handler.removeCallbacks(this);
    }

    public abstract void onSeekTo(int progress);
}
