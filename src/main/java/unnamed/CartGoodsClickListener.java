/*
 * Deletes the cart entry at the clicked position. It removes the entry from a copy of the
 * adapter's list, then hands the activity the deleted id and the remaining entries.
 */
package unnamed;

import com.ixvorix.repair.ui.mall.activity.CartGoodsListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 购物车商品项的删除：删除该商品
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
        // Working on a copy leaves the adapter's own list untouched here.
        List<CartItem> items = new ArrayList<CartItem>(activity.cartAdapter.items);
        CartItem item = items.remove(position);
        activity.deleteItems(Collections.singleton(item.getId()), items);
    }
}
