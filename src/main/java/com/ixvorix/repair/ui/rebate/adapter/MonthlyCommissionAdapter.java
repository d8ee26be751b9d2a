/*
 * Binds each month's commission row and sets a click on the whole row that opens
 * RebateRecordActivity with that month's item in the "monthlyCommission" extra.
 */
package com.ixvorix.repair.ui.rebate.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.rebate.activity.MonthlyCommissionActivity;
import com.ixvorix.repair.ui.rebate.activity.RebateRecordActivity;

import java.util.List;

import unnamed.MonthlyCommission;

/**
 * 月佣金列表：月份、金额、状态、是否可提现；点击查看该月的返利记录。
 */
public class MonthlyCommissionAdapter extends BaseRecyclerViewAdapter<MonthlyCommission>
{
	/**
	 * Must be set before any row is clicked, because the click handler uses it both to build the
	 * intent and to start the activity.
	 */
	public MonthlyCommissionActivity activity;

	public MonthlyCommissionAdapter(int layoutId, Context context, List<MonthlyCommission> list)
	{
		super(layoutId, context, list);
	}

	@Override
	public final void a(BaseViewHolder holder, int position, final MonthlyCommission item)
	{
		holder.a(R.id.titleText, item.getMonth());
		holder.a(R.id.moneyText, item.getAmountText());
		// A null status text is passed on as an empty string.
		holder.a(R.id.statusText, item.getStatusText() == null ? "" : item.getStatusText());
		// actionText gets View.VISIBLE only for withdrawable months and View.GONE otherwise.
		holder.b(R.id.actionText, item.isWithdrawable() ? View.VISIBLE : View.GONE);

		holder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(activity, RebateRecordActivity.class);
				intent.putExtra("monthlyCommission", item);
				activity.startActivity(intent);
			}
		});
	}
}
