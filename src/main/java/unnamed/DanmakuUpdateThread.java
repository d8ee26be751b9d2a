/*
 * Frame loop for a danmaku controller that waits for the next frame, advances the timer, draws,
 * and then pauses or resyncs. It repeats until stopped is set or the controller has quit.
 */
package unnamed;

import android.os.SystemClock;

public final class DanmakuUpdateThread extends Thread {
	public volatile boolean stopped;
	public final DanmakuController context;

	public DanmakuUpdateThread(DanmakuController context) {
		super("DFM Update");
		this.context = context;
	}

	@Override
	public final void run() {
		long lastTime = SystemClock.elapsedRealtime();

		while (!this.stopped && !this.context.quitted) {
			long curTime = SystemClock.elapsedRealtime();
			long elapsed = SystemClock.elapsedRealtime() - lastTime;
			DanmakuController ctx = this.context;
			// Spins in 1 ms sleeps while more than 1 ms of the frame interval remains, but never
			// while syncing.
			if ((ctx.frameInterval - elapsed) > 1L && !ctx.syncing) {
				// lastTime is intentionally left unchanged while waiting for the next frame
				SystemClock.sleep(1L);
				continue;
			}

			long waitTime = ctx.advanceTimer(curTime);
			if (waitTime < 0L && !this.context.syncing) {
				// A negative result makes the sleep longer than 60 ms: -20 gives 80 ms.
				SystemClock.sleep(60L - waitTime);
			} else {
				long drawTime = this.context.danmakuView.drawDanmakus();
				DanmakuController ctx1 = this.context;
				// A draw slower than maxDrawTime pushes the timer forward by the draw time and
				// clears the recorded draw times.
				if (drawTime > ctx1.maxDrawTime) {
					Nonce timer = ctx1.timer;
					timer.computeDelta(timer.previous + drawTime);
					this.context.drawTimes.clear();
				}

				DanmakuController ctx2 = this.context;
				if (!ctx2.ready) {
					ctx2.waitRendering(10000000L);
				} else {
					SyncState syncState = ctx2.syncState;
					if (syncState.synced && ctx2.syncEnabled) {
						long gap = syncState.targetTime - ctx2.timer.previous;
						// The timer only catches up when the sync target is more than 500 ms
						// ahead. For example, a gap of 800 resyncs the timer and passes 790 to
						// waitRendering.
						if (gap > 500L) {
							ctx2.syncTimer();
							this.context.waitRendering(gap - 10L);
						}
					}
				}
			}

			lastTime = curTime;
		}

	}
}
