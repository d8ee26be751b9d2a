/*
 * Builds each tab of the course detail tab strip by passing the pager adapter's title for that
 * position to the activity's tab layout, which creates the actual view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;
import com.ralsavia.widget.smarttab.SmartTabLayout;

/**
 * 课程详情的页签视图：用页面标题建页签
 */
public final class CustomTabViewFactory implements SmartTabLayout.g {
    public final CourseDetailActivity activity;

    public CustomTabViewFactory(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public View a(ViewGroup container, int position, PagerAdapter adapter) {
        return activity.tabLayout.createTabView(adapter.getPageTitle(position));
    }
}
