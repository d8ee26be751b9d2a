/*
 * Keeps OrderListActivity.activeTab equal to the ViewPager page the user lands on; the scroll
 * callbacks are empty because only the final selection is recorded.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.ixvorix.repair.ui.mall.order.OrderListActivity;

/**
 * 订单列表的翻页监听：记下当前页签
 */
public final class OrderPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final OrderListActivity activity;

    public OrderPageChangeListener(OrderListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Position is zero-based, so selecting the first tab stores 0.
        activity.activeTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
