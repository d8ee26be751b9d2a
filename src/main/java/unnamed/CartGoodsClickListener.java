package unnamed;

import com.ixvorix.repair.ui.mall.activity.CartGoodsListActivity;
import com.ixvorix.repair.ui.mall.goods.GoodsDetailActivity;

/**
 * 购物车商品项的点击：打开该商品的详情
 */
public final class CartGoodsClickListener implements OnItemClickListener
{
    public final CartGoodsListActivity activity;

    public CartGoodsClickListener(CartGoodsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position)
    {
        CartItem item = (CartItem) activity.cartAdapter.items.get(position);
        GoodsDetailActivity.start(activity, item.getGoods().getId());
    }
}
