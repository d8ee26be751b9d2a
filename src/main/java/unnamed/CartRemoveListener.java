/*
 * Delete button of a cart row: calls onItemClick on the adapter's f with the position stored at
 * construction.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.mall.adapter.CartGoodsListAdapter;

/**
 * 购物车条目的删除按钮：交给列表的点击监听
 */
public final class CartRemoveListener implements View.OnClickListener
{
    public final CartGoodsListAdapter adapter;

    public final int position;

    public CartRemoveListener(CartGoodsListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        adapter.f.onItemClick(position);
    }
}
