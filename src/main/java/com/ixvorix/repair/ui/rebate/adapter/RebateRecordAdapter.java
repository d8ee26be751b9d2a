package com.ixvorix.repair.ui.rebate.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.RebateRecord;

/**
 * 返利记录列表。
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
		holder.a(R.id.titleText, String.valueOf(item.getId()));
	}
}
