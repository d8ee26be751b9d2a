/*
 * Renders VIP purchase records: the detail and fee text, start, end and buy timestamps formatted
 * to the second, payment channel, payment source, trade number, and an activity section.
 */
package com.ixvorix.repair.ui.vip.adapter;

import android.content.Context;
import android.view.View;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.DateUtils;
import unnamed.VipRecord;

public class VIPRecordAdapter extends BaseRecyclerViewAdapter
{
	public VIPRecordAdapter()
	{
		super(0, null, null);
		// Unsupported constructor, always fails
		throw null;
	}

	@Override
	public final void a(BaseViewHolder holder, int position, Object itemData)
	{
		VipRecord item = (VipRecord) itemData;

		holder.a(R.id.detailText, item.getDetail());

		if (item.isRefund())
		{
			// A refunded record shows the refund text in square brackets after the fee; for
			// example, fee "30" with refund text "refunded" gives "30[refunded]".
			String feeText = item.getFeeText() + "[" + item.getRefundText() + "]";
			holder.a(R.id.feeText, feeText);
		}
		else
		{
			holder.a(R.id.feeText, item.getFeeText());
		}

		holder.a(R.id.startTimeText, DateUtils.format(item.getStartTimeTs(), "yyyy-MM-dd HH:mm:ss"));
		holder.a(R.id.endTimeText, DateUtils.format(item.getEndTimeTs(), "yyyy-MM-dd HH:mm:ss"));
		holder.a(R.id.buyTimeText, DateUtils.format(item.getBuyTimeTs(), "yyyy-MM-dd HH:mm:ss"));

		holder.a(R.id.payChannelText, item.getPayChannelText());
		holder.a(R.id.payFromText, item.getPayFromText());
		holder.a(R.id.tradeNoText, item.getTradeNo());

		holder.a(R.id.activityDetailText, item.getActivityDetail());

		// An activity id of 0 hides the whole activity layout, even though the activity detail
		// text was set above.
		holder.b(R.id.activityInfoLayout, item.getActivityId() == 0 ? View.GONE : View.VISIBLE);
	}

	public VIPRecordAdapter(int layoutId, Context context, List list)
	{
		super(layoutId, context, list);
	}
}
