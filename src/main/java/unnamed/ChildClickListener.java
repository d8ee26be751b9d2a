/*
 * Opens the course detail screen for a course tapped inside a group on the course recommendation
 * fragment. The group argument is cast to CourseGroup and the child position indexes its courses.
 * This listener therefore fits only adapters whose groups are CourseGroup instances.
 */
package unnamed;

import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;
import com.ixvorix.repair.ui.vod.fragment.CourseRecommendFragment;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;

/**
 * 课程首页分组里点一门课程：打开课程详情
 */
public final class ChildClickListener implements GroupedRecyclerViewAdapter.OnChildClickListener {
    public final CourseRecommendFragment fragment;

    public ChildClickListener(CourseRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, int childPosition, Object group) {
        CourseItem course = ((CourseGroup) group).courses.get(childPosition);
        CourseDetailActivity.start(fragment.activity, course);
    }
}
