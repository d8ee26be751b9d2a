package com.ixvorix.repair.ui.rebate.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.DateUtils;
import unnamed.RebateRecord;

/**
 * 返利记录列表：带来返利的用户、金额、时间和内容。
 */
public class RebateRecordAdapter extends BaseRecyclerViewAdapter<RebateRecord>
{
	public RebateRecordAdapter(int layoutId, Context context, List<RebateRecord> list)
	{
		super(layoutId, context, list);
	}

	@Override
	public final void a(BaseViewHolder holder, int position, RebateRecord item)
	{
		holder.a(R.id.titleText, item.getUser() == null ? "" : item.getUser().getNickname());
		holder.a(R.id.moneyText, item.getAmountText());
		holder.a(R.id.buyTimeText, DateUtils.format(item.getCtime(), "yyyy-MM-dd HH:mm"));
		holder.a(R.id.detailText, item.getDetail());
	}
}
