/*
 * Click handler for order detail items: the goods at the clicked position in the activity's
 * adapter opens its product page.
 */
package unnamed;

import com.ixvorix.repair.ui.mall.goods.GoodsDetailActivity;
import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;

/**
 * 订单详情的商品项点击：打开该商品的详情
 */
public final class IndexedActionListener implements OnItemClickListener
{
    public final int index;

    public final OrderDetailActivity activity;

    public IndexedActionListener(int index, OrderDetailActivity activity)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position)
    {
        // The adapter's items must be AfterSaleGoods; getGoodsId is what the detail page receives.
        AfterSaleGoods goods = (AfterSaleGoods) activity.goodsAdapter.getItem(position);
        GoodsDetailActivity.start(activity, goods.getGoodsId());
    }
}
