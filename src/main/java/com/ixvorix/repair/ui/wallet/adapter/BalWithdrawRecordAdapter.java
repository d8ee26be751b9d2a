/*
 * Binds one balance withdrawal per row: a fixed title, the amount text, the creation time
 * formatted to the second, and the status text.
 */
package com.ixvorix.repair.ui.wallet.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.DateUtils;
import unnamed.WithdrawRecord;

/**
 * 余额提现记录列表。
 */
public class BalWithdrawRecordAdapter extends BaseRecyclerViewAdapter<WithdrawRecord>
{
	public BalWithdrawRecordAdapter(int layoutId, Context context, List<WithdrawRecord> list)
	{
		super(layoutId, context, list);
	}

	@Override
	public final void a(BaseViewHolder holder, int position, WithdrawRecord item)
	{
		// Every row shares this title; rows differ only by amount, time and status.
		holder.a(R.id.titleText, "余额提现");
		holder.a(R.id.moneyText, item.getAmountText());
		holder.a(R.id.buyTimeText, DateUtils.format(item.getCtime(), "yyyy-MM-dd HH:mm:ss"));
		holder.a(R.id.statusText, item.getStatusText());
	}
}
