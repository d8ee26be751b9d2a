/*
 * Receives ViewPager events for the learning overview activity and keeps a reference to it.
 * Scrolling, page selection and scroll-state changes each have an empty body, so no event leads to
 * any action here.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.ixvorix.repair.ui.vod.mylearn.MyLearnOverviewActivity;

/**
 * 学习概况页的翻页监听：页签随页面切换，别的不做
 */
public final class LearnOverviewPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MyLearnOverviewActivity activity;

    public LearnOverviewPageChangeListener(MyLearnOverviewActivity activity) {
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
