/*
 * Runs a course search when the button is clicked by calling the activity's searchCourses; the
 * clicked view is not used.
 */
package unnamed;

import android.view.View;
import com.ixvorix.repair.ui.vod.course.CourseSearchActivity;

/**
 * 课程搜索：搜索按钮
 */
public final class SearchClickListener implements View.OnClickListener {
    public final CourseSearchActivity activity;

    public SearchClickListener(CourseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.searchCourses();
    }
}
