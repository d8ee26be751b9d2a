/*
 * Forwards quantity changes from a cart row's number input to the cart activity, reached through
 * the adapter's click listener target. Decrease and increase events take the same path.
 */
package unnamed;

import com.ixvorix.repair.ui.mall.activity.CartGoodsListActivity;
import com.ixvorix.repair.ui.mall.adapter.CartGoodsListAdapter;
import com.ralsavia.widget.text.InputNumber;

/**
 * 购物车条目数量改变：提交新的数量
 */
public final class CartNumberChangeListener implements InputNumber.ValueChangeListener
{
    public final CartGoodsListAdapter adapter;

    public final CartItem cartItem;

    public CartNumberChangeListener(CartGoodsListAdapter adapter, CartItem cartItem)
    {
        this.adapter = adapter;
        this.cartItem = cartItem;
    }

    @Override
    public void onValueChanged(int value)
    {
        // Equal values are skipped, so no update is sent when nothing changed. For example, 3 on
        // an entry already at 3 does nothing.
        if (value != cartItem.getNumber())
        {
            ((CartGoodsListActivity) adapter.clickListener.target).updateItemNumber(cartItem, value);
        }
    }

    @Override
    public void onDecrease(int value)
    {
        onValueChanged(value);
    }

    @Override
    public void onIncrease(int value)
    {
        onValueChanged(value);
    }
}
