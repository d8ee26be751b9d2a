/*
 * PlaybackState for the case video page; each seek posts a learn record with the current case
 * video's id and the seek progress.
 */
package unnamed;

import com.ixvorix.repair.ui.vod.casevideo.CaseVideoDetailActivity;

/**
 * 案例视频观看计时，观看时长交由 CaseVideoLearnPoster 上报学习记录
 */
public final class PlayTimeTracker extends PlaybackState {
    public final CaseVideoDetailActivity activity;

    public PlayTimeTracker(CaseVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSeekTo(int progress) {
        CaseVideoLearnPoster.postLearnCaseVideo(activity.caseVideo.getId(), progress);
    }
}
