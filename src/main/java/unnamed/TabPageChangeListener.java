/*
 * ViewPager page-change listener for the course detail screen. All three of its callbacks are
 * empty, so it takes no action on scrolling, page selection or scroll-state changes, though it
 * keeps a reference to the activity.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;

/**
 * 课程详情的翻页监听：页签随页面切换，别的不做
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CourseDetailActivity activity;

    public TabPageChangeListener(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
