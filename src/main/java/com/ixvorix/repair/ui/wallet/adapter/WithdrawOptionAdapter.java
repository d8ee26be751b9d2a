/*
 * Binds each withdrawal amount option with a fixed unit suffix and marks its content layout
 * selected from the item's own flag, so the highlight follows the data alone.
 */
package com.ixvorix.repair.ui.wallet.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.WithdrawOption;

/**
 * 提现金额选项：选中的一项高亮，点击交给页面。
 */
public class WithdrawOptionAdapter extends BaseRecyclerViewAdapter<WithdrawOption>
{
	public WithdrawOptionAdapter(int layoutId, Context context, List<WithdrawOption> list)
	{
		super(layoutId, context, list);
	}

	@Override
	public final void a(BaseViewHolder holder, int position, WithdrawOption item)
	{
		holder.a(R.id.moneyText, item.getAmount() + "元");
		// The highlight moves only when an item's isSelected changes and that row is bound again.
		holder.getView(R.id.contentLayout).setSelected(item.isSelected());
		holder.c = f;
	}
}
