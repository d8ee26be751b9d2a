/*
 * Builds each order tab view for SmartTabLayout from the pager's page title, delegating view
 * creation to the activity's tab layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvorix.repair.ui.mall.order.OrderListActivity;
import com.ralsavia.widget.smarttab.SmartTabLayout;

/**
 * 订单列表的页签视图：用页面标题建页签
 */
public final class OrderTabViewProvider implements SmartTabLayout.g
{
    public final OrderListActivity activity;

    public OrderTabViewProvider(OrderListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public View a(ViewGroup container, int position, PagerAdapter adapter)
    {
        // The title comes from the adapter for the same position, so tab labels follow the pager's
        // titles.
        return activity.tabLayout.createTabView(adapter.getPageTitle(position));
    }
}
