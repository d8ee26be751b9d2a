/*
 * Opens the detail page for the tapped product in a mall home group, using the fragment's
 * activity.
 */
package unnamed;

import com.ixvorix.repair.ui.mall.fragment.MallMainFragment;
import com.ixvorix.repair.ui.mall.goods.GoodsDetailActivity;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;

/**
 * 商城首页商品分组里的商品点击：打开商品详情
 */
public final class GoodsChildClickListener implements GroupedRecyclerViewAdapter.OnChildClickListener
{
    public final MallMainFragment fragment;

    public GoodsChildClickListener(MallMainFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, int childPosition, Object group)
    {
        // group must be a GoodsHolder and childPosition an index into its goods list; the product
        // id is what the detail page receives.
        GoodsItem goods = ((GoodsHolder) group).getGoodsList().get(childPosition);
        GoodsDetailActivity.start(fragment.getActivity(), goods.getId());
    }
}
