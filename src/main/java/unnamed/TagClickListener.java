/*
 * On a tag click, copies the history keyword at that position into the search box, then runs the
 * course search.
 */
package unnamed;

import com.ralsavia.widget.tag.TagFlowLayout;
import com.ixvorix.repair.ui.vod.course.CourseSearchActivity;

/**
 * 课程搜索：点击历史关键词即搜索
 */
public final class TagClickListener implements TagFlowLayout.c {
    public final CourseSearchActivity activity;

    public TagClickListener(CourseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int position) {
        // The clicked position indexes the history adapter's tags list directly.
        activity.searchEditText.setText(activity.historyAdapter.tags.get(position));
        activity.searchCourses();
    }
}
