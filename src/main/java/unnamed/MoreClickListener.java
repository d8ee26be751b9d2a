/*
 * Holds the course recommendation fragment, stored under its BaseFragment type, for the course
 * group adapter's more action.
 */
package unnamed;

import com.ixvorix.repair.ui.vod.adapter.CourseGroupAdapter;
import com.ixvorix.repair.ui.vod.fragment.CourseRecommendFragment;
import com.ralsavia.widget.fragment.BaseFragment;

/**
 * 课程分组“更多”：持有所在页面，供分组适配器打开课程列表
 */
public final class MoreClickListener implements CourseGroupAdapter.OnMoreClickListener {
    public final BaseFragment fragment;

    public MoreClickListener(CourseRecommendFragment fragment) {
        this.fragment = fragment;
    }
}
