package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vod.activity.VodVideoCommentActivity;
import com.ixvorix.repair.ui.vod.course.CourseBottomView;

/**
 * 课程底部“写评论”
 */
public final class ActionTextClickListener implements View.OnClickListener {
    public final CourseBottomView bottomView;

    public ActionTextClickListener(CourseBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {
        if (bottomView.detailActivity == null || bottomView.detailActivity.courseDetail == null) {
            return;
        }
        VodVideoCommentActivity.launch(bottomView.detailActivity, ResourceType.COURSE.getValue(),
                bottomView.detailActivity.courseDetail.getId());
    }
}
