/*
 * Opens a ShareDialog for the course detail activity when the bottom view's share control is
 * clicked; with no detail activity set, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vod.course.CourseBottomView;

/**
 * 课程底部分享
 */
public final class ShareClickListener implements View.OnClickListener {
    public final CourseBottomView bottomView;

    public ShareClickListener(CourseBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {
        if (bottomView.detailActivity != null) {
            new ShareDialog(bottomView.detailActivity, false).show();
        }
    }
}
