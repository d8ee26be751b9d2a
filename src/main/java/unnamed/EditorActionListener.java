package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;
import com.ixvorix.repair.ui.vod.course.CourseSearchActivity;

/**
 * 课程搜索：键盘搜索键
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final CourseSearchActivity activity;

    public EditorActionListener(CourseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == 3 || actionId == 0) {
            activity.searchCourses();
            return true;
        }
        return false;
    }
}
