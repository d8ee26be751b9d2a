/*
 * Binds one wallet transaction per row: its title, its amount text, and its creation time
 * formatted as yyyy-MM-dd HH:mm:ss.
 */
package com.ixvorix.repair.ui.wallet.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.DateUtils;
import unnamed.TransactionItem;

/**
 * 钱包交易记录列表。
 */
public class WalletTransactionAdapter extends BaseRecyclerViewAdapter<TransactionItem>
{
	public WalletTransactionAdapter(int layoutId, Context context, List<TransactionItem> list)
	{
		super(layoutId, context, list);
	}

	@Override
	public final void a(BaseViewHolder holder, int position, TransactionItem item)
	{
		holder.a(R.id.titleText, item.getTitle());
		holder.a(R.id.moneyText, item.getAmountText());
		// The time format includes seconds, as in the balance withdrawal records.
		holder.a(R.id.buyTimeText, DateUtils.format(item.getCtime(), "yyyy-MM-dd HH:mm:ss"));
	}
}
