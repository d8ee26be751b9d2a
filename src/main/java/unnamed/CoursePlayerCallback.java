/*
 * Handles player events for the course detail screen. On every progress tick it records a
 * course-lesson key and the position in HistoryStore. It pauses the activity's play timer on pause
 * and end, and clears its paused flag on playing. In fullscreen, each tick asks PromotionLookup
 * for an entry at the current position: it shows the promotion window when one is found and
 * dismisses it when none is. Leaving fullscreen or reaching the end also dismisses the window.
 * Player errors are shown as short toasts.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.ixvorix.repair.ui.mall.goods.GoodsDetailActivity;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;

import java.util.HashSet;

public final class CoursePlayerCallback implements SuperPlayerView.OnSuperPlayerViewCallback {
    public final CourseDetailActivity activity;

    public CoursePlayerCallback(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartFullScreenPlay() {
    }

    @Override
    public void onStopFullScreenPlay() {
        if (PromotionWindow.isShowing()) {
            PromotionWindow.dismiss();
        }
    }

    @Override
    public void onClickFloatCloseBtn() {
    }

    @Override
    public void onClickSmallReturnBtn() {
        // The small return button closes the whole course screen rather than only leaving a player
        // mode.
        activity.finish();
    }

    @Override
    public void onStartFloatWindowPlay() {
    }

    @Override
    public void onPlayProgress(long current, long duration, long playable) {
        int courseId = activity.courseDetail.getId();
        Lesson vod = activity.chapterFragment.currentLesson;
        // With no current lesson the lesson part falls back to 0, so course 12 gives the key
        // "12-0".
        HistoryStore.lastVideoKey = courseId + "-" + (vod == null ? 0 : vod.getId());
        HistoryStore.lastPosition = current;
        // Promotions are only looked up in fullscreen; onStopFullScreenPlay dismisses any window
        // still open.
        if (SuperPlayerDef.PlayerMode.FULLSCREEN.equals(activity.playerView.getPlayerMode())) {
            LessonPresenter lessonInfo = activity.chapterFragment.lessonPresenter;
            // A missing lesson presenter looks up video id 0 at the current position.
            ListEntry entry = PromotionLookup.findAt(lessonInfo != null ? lessonInfo.getVideoId() : 0, current);
            if (entry != null) {
                // The show call is skipped while the window is open, so later ticks on the same
                // entry don't open a second one.
                if (!PromotionWindow.isShowing()) {
                    // The action given to the window switches back to windowed mode first. For
                    // goods entries it then opens goods detail with a one-id set built from
                    // entry.getValue(), which must parse as an int or parseInt throws.
                    PromotionWindow.show(activity, activity.getWindow(), entry, () -> {
                        activity.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                        if (entry.getType() == PromotionType.GOODS.getValue()) {
                            int goodsId = Integer.parseInt(entry.getValue());
                            HashSet<Integer> ids = new HashSet<>(1);
                            ids.add(goodsId);
                            PromotionInfo promotionInfo = new PromotionInfo();
                            promotionInfo.setPromoterId(entry.getPromoterId());
                            promotionInfo.setPromotedGoodsIds(ids);
                            promotionInfo.setPromotionFrom(PromotionSource.VIDEO_MOUNT.getValue());
                            promotionInfo.setPromotionId(entry.getId());
                            final int defaultIndex = GoodsDetailActivity.defaultIndex;
                            Bundle bundle = new Bundle();
                            bundle.putInt("goods_id", goodsId);
                            bundle.putSerializable("goodsPromotionRequest", promotionInfo);
                            RepairHelper.startActivityWithExtras(activity, GoodsDetailActivity.class, bundle, Boolean.FALSE);
                        }
                    });
                }
            } else if (PromotionWindow.isShowing()) {
                PromotionWindow.dismiss();
            }
        }
    }

    @Override
    public void onPlayPause() {
        activity.playTimer.pause();
    }

    @Override
    public void onPlayEnd() {
        activity.playTimer.pause();
        if (PromotionWindow.isShowing()) {
            PromotionWindow.dismiss();
        }
    }

    @Override
    public void onPlaying() {
        PlaybackState playTimer = activity.playTimer;
        synchronized (playTimer) {
            playTimer.paused = false;
        }
        try {
            // The stored start offset is applied once and reset to 0, so later onPlaying calls
            // such as resumes do not seek back again.
            if (activity.chapterFragment.currentLesson.getPlayStartTime() > 0) {
                activity.playerView.seek((int) activity.chapterFragment.currentLesson.getPlayStartTime());
                activity.chapterFragment.currentLesson.setPlayStartTime(0);
            }
        } catch (Throwable ex) {
            Log.e("Repair", "SuperPlayer seek failed.", ex);
        }
    }

    @Override
    public void onShowCacheListClick() {
    }


    @Override
    public void onError(int i) {
        // Only these two codes get the reconnect-failure message; every other code gets the
        // generic playback-error message.
        if (-2301 == i || 40001 == i) {
            ToastUtils.showShort("网络断连，且经多次重连亦不能恢复，更多重试请自行重启播放。");
        } else {
            ToastUtils.showShort("视频播放异常");
        }
    }
}
