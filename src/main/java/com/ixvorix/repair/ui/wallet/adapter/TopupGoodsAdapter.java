/*
 * Binds each top-up option's price with a fixed unit suffix and marks its content layout selected
 * from the item's own flag, so the highlight follows the data alone.
 */
package com.ixvorix.repair.ui.wallet.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.TopupGoods;

/**
 * 充值金额列表：选中的一项高亮，点击交给页面。
 */
public class TopupGoodsAdapter extends BaseRecyclerViewAdapter<TopupGoods>
{
	public TopupGoodsAdapter(int layoutId, Context context, List<TopupGoods> list)
	{
		super(layoutId, context, list);
	}

	@Override
	public final void a(BaseViewHolder holder, int position, TopupGoods item)
	{
		holder.a(R.id.moneyText, item.getPrice() + "元");
		// The highlight moves only when an item's isSelected changes and that row is bound again.
		holder.getView(R.id.contentLayout).setSelected(item.isSelected());
		holder.c = f;
	}
}
