/*
 * Click listener for OrderSectionAdapter bound to the OrderListFragment it serves; it declares no
 * methods here and only keeps the fragment.
 */
package unnamed;

import com.ixvorix.repair.ui.mall.adapter.OrderSectionAdapter;
import com.ixvorix.repair.ui.mall.fragment.OrderListFragment;

/**
 * 订单列表的按钮监听：持有所在的订单列表页
 */
public final class OrderListClickListener implements OrderSectionAdapter.ClickListener
{
    public final OrderListFragment fragment;

    public OrderListClickListener(OrderListFragment fragment)
    {
        this.fragment = fragment;
    }
}
