/*
 * Click listener that opens the comment screen for the course shown in a CourseBottomView.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vod.activity.VodVideoCommentActivity;
import com.ixvorix.repair.ui.vod.course.CourseBottomView;

public final class CourseBottomClickListener implements View.OnClickListener {
    public final CourseBottomView courseBottomView;

    public CourseBottomClickListener(CourseBottomView courseBottomView) {
        this.courseBottomView = courseBottomView;
    }

    @Override 
    public final void onClick(View view) {
        CourseBottomView courseBottomView = this.courseBottomView;
        // The course id is read at click time, so the comments opened match the course currently
        // held by the detail activity.
        int id = courseBottomView.detailActivity.course.getId();
        VodVideoCommentActivity.launch(courseBottomView.detailActivity, ResourceType.COURSE.getValue(), id);
    }
}
