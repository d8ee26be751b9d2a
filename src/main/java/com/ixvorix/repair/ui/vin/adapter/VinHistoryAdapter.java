/*
 * Shows a list of VIN strings, writing each item straight into the row's text view.
 */
package com.ixvorix.repair.ui.vin.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

public class VinHistoryAdapter extends BaseRecyclerViewAdapter {
    public VinHistoryAdapter(int layoutResId, Context context, List list) {
        super(layoutResId, context, list);
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object item) {
        // Items in the raw list must be strings, or this cast fails when the row is bound.
        String vinHistoryItem = (String) item;

        holder.setText(R.id.vinTxt, vinHistoryItem);

        holder.c = f;
    }
}
