/*
 * Binds one rebate record per row: the buyer's nickname, the rebate fee, the order time formatted
 * as yyyy-MM-dd HH:mm, and the detail.
 */
package com.ixvorix.repair.ui.rebate.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.DateUtils;
import unnamed.OrderRecord;

/**
 * 返利记录列表：带来返利的用户、金额、时间和内容。
 */
public class RebateRecordAdapter extends BaseRecyclerViewAdapter<OrderRecord>
{
	public RebateRecordAdapter(int layoutId, Context context, List<OrderRecord> list)
	{
		super(layoutId, context, list);
	}

	@Override
	public final void a(BaseViewHolder holder, int position, OrderRecord item)
	{
		// A record with no buyer passes an empty string instead of failing on getNickname.
		holder.a(R.id.titleText, item.getBuyUser() == null ? "" : item.getBuyUser().getNickname());
		holder.a(R.id.moneyText, item.getRebateFee());
		holder.a(R.id.buyTimeText, DateUtils.format(item.getOrderTime(), "yyyy-MM-dd HH:mm"));
		holder.a(R.id.detailText, item.getDetail());
	}
}
