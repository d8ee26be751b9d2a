package com.ixvorix.repair.ui.rebate.adapter;

import android.content.Context;
import android.view.View;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.rebate.activity.MonthlyCommissionActivity;

import java.util.List;

import unnamed.MonthlyCommission;
import unnamed.MonthlyCommissionDialog;

/**
 * 月佣金列表：月份、状态；可提现的月份点“提现”申请提现。
 */
public class MonthlyCommissionAdapter extends BaseRecyclerViewAdapter<MonthlyCommission>
{
	public MonthlyCommissionActivity activity;

	public MonthlyCommissionAdapter(int layoutId, Context context, List<MonthlyCommission> list)
	{
		super(layoutId, context, list);
	}

	@Override
	public final void a(BaseViewHolder holder, int position, final MonthlyCommission item)
	{
		holder.a(R.id.titleText, item.getMonth());
		holder.a(R.id.statusText, item.getStatusText() == null ? "" : item.getStatusText());
		holder.b(R.id.actionText, item.isWithdrawable() ? View.VISIBLE : View.GONE);

		holder.getView(R.id.actionText).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				MonthlyCommissionDialog dialog = new MonthlyCommissionDialog(activity);
				dialog.activity = activity;
				dialog.commission = item;
				dialog.show();
			}
		});
	}
}
