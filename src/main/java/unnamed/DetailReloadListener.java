/*
 * Retry action for the case video detail screen: index 0 reloads the details of the current case
 * video, and any other index loads more comments.
 */
package unnamed;

import com.ixvorix.repair.ui.vod.casevideo.CaseVideoDetailActivity;

/**
 * 案例视频详情的重试：0 重新加载详情，1 重新加载评论
 */
public final class DetailReloadListener implements Runnable {
    public final CaseVideoDetailActivity activity;
    public final int index;

    public DetailReloadListener(CaseVideoDetailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        if (index == 0) {
            activity.loadDetail(activity.caseVideo);
        } else {
            activity.loadMoreComments();
        }
    }
}
