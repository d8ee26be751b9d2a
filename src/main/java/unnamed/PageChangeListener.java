/*
 * Records the selected ViewPager page in VideoMainFragment.currentPage; scroll progress and scroll
 * state are ignored, so only settled selections count.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.ixvorix.repair.ui.vod.fragment.VideoMainFragment;

/**
 * 视频首页的翻页监听：记下当前页（课程或案例）
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final VideoMainFragment fragment;

    public PageChangeListener(VideoMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is zero-based, matching the order of the pager's pages.
        fragment.currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
