/*
 * Passes player events to the case video detail activity. Pause and end both pause the play
 * tracker, and playing clears its paused flag while holding the tracker's lock. Each progress tick
 * records the case id and position in HistoryStore. The small return button closes the screen and
 * an error shows a short toast; the other callbacks do nothing.
 */
package unnamed;

import com.ixvorix.repair.ui.vod.casevideo.CaseVideoDetailActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * 案例视频播放器回调：计时，并记录当前视频的播放位置供学习记录上报
 */
public final class DetailPlayerViewCallback implements SuperPlayerView.OnSuperPlayerViewCallback {
    public final CaseVideoDetailActivity activity;

    public DetailPlayerViewCallback(CaseVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartFullScreenPlay() {
    }

    @Override
    public void onStopFullScreenPlay() {
    }

    @Override
    public void onClickFloatCloseBtn() {
    }

    @Override
    public void onClickSmallReturnBtn() {
        activity.finish();
    }

    @Override
    public void onStartFloatWindowPlay() {
    }

    @Override
    public void onPlayProgress(long current, long duration, long playable) {
        // These are static fields, so the values outlive the activity; each tick from any case
        // overwrites both.
        HistoryStore.lastCaseId = String.valueOf(activity.caseVideo.getId());
        HistoryStore.lastCurrent = current;
    }

    @Override
    public void onPlayPause() {
        activity.playTracker.pause();
    }

    @Override
    public void onPlayEnd() {
        activity.playTracker.pause();
    }

    @Override
    public void onPlaying() {
        synchronized (activity.playTracker) {
            activity.playTracker.paused = false;
        }
    }

    @Override
    public void onShowCacheListClick() {
    }

    @Override
    public void onError(int code) {
        ToastUtils.showShort("视频播放异常");
    }
}
