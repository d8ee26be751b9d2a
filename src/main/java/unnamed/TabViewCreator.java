/*
 * Supplies tab views for the learning overview's SmartTabLayout by asking the activity's tab
 * layout to build each view from the pager adapter's title at that position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvorix.repair.ui.vod.mylearn.MyLearnOverviewActivity;
import com.ralsavia.widget.smarttab.SmartTabLayout;

/**
 * 学习概况页的页签视图：用页面标题建页签
 */
public final class TabViewCreator implements SmartTabLayout.g {
    public final MyLearnOverviewActivity activity;

    public TabViewCreator(MyLearnOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public View a(ViewGroup container, int position, PagerAdapter adapter) {
        // PagerAdapter's default getPageTitle returns null, so a tab gets a null title unless the
        // adapter overrides it.
        return activity.tabLayout.createTabView(adapter.getPageTitle(position));
    }
}
