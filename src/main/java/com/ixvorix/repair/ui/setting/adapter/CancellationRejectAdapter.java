/*
 * Binds rejection entries so that each row shows the cause and the solution from a RejectionInfo
 * item.
 */
package com.ixvorix.repair.ui.setting.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.RejectionInfo;

public class CancellationRejectAdapter extends BaseRecyclerViewAdapter
{
    // This constructor is not meant to be used; it always fails.
    public CancellationRejectAdapter()
    {
        super(0, null, null);
        throw null;
    }

    @Override
    public final void bindViewHolder(BaseViewHolder holder, int position, Object item)
    {
        // Items must be RejectionInfo; any other type throws ClassCastException here.
        RejectionInfo data = (RejectionInfo) item;
        holder.setText(R.id.item_order_cancel_reason, data.getCause());
        holder.setText(R.id.item_order_cancel_solution, data.getSolution());
    }

    /**
     * The working constructor, which passes the layout, context and list straight to the base
     * adapter.
     */
    public CancellationRejectAdapter(int layoutId, Context context, List list)
    {
        super(layoutId, context, list);
    }
}
