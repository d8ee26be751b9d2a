package com.ixvorix.repair.ui.rebate.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.OrderRecord;

/**
 * 返利记录列表。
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
		holder.a(R.id.titleText, String.valueOf(item.getId()));
	}
}
