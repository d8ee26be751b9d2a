/*
 * Click handler for the case video bottom bar that opens the comment editor for the current video.
 * It passes the case video resource type and the video's id.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vod.activity.VodVideoCommentActivity;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoBottomView;

/**
 * 案例视频底部“写评论”
 */
public final class CommentEntryClickListener implements View.OnClickListener {
    public final CaseVideoBottomView bottomView;

    public CommentEntryClickListener(CaseVideoBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {
        // The bottom view may not be attached to a detail screen yet; then there is no video to
        // comment on.
        if (bottomView.detailActivity == null) {
            return;
        }
        VodVideoCommentActivity.launch(bottomView.detailActivity, ResourceType.CASE_VIDEO.getValue(),
                bottomView.detailActivity.caseVideo.getId());
    }
}
