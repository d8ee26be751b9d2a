/*
 * Builds each tab's view by asking the fragment's tabLayout to create one from the adapter's page
 * title at that position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ralsavia.widget.smarttab.SmartTabLayout;
import com.ixvorix.repair.ui.vod.fragment.VideoMainFragment;

public final class TabViewFactory implements SmartTabLayout.g {
    public final VideoMainFragment fragment;

    public TabViewFactory(VideoMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * An adapter that does not override getPageTitle returns null, which is passed on to
     * createTabView unchanged.
     */
    @Override
    public final View a(ViewGroup container, int position, PagerAdapter adapter) {
        return this.fragment.tabLayout.createTabView(adapter.getPageTitle(position));
    }
}
