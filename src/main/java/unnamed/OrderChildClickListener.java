/*
 * Click handler for product rows in the grouped order list. It ignores the child position and
 * opens OrderDetailActivity for the group's order number, started from the fragment's activity, so
 * every product row of an order opens the same order.
 */
package unnamed;

import com.ixvorix.repair.ui.mall.fragment.OrderListFragment;
import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;

/**
 * 订单列表的商品项点击：打开该订单的详情
 */
public final class OrderChildClickListener implements GroupedRecyclerViewAdapter.OnChildClickListener
{
    public final int kind;

    public final OrderListFragment fragment;

    public OrderChildClickListener(int kind, OrderListFragment fragment)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, int childPosition, Object group)
    {
        // The group object must be that group's OrderDetail; any other type throws
        // ClassCastException.
        OrderDetail order = (OrderDetail) group;
        OrderDetailActivity.start(fragment.getActivity(), order.getOrderNo(), false);
    }
}
