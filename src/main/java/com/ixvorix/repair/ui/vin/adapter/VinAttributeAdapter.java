/*
 * Binds each attribute item's label and value into a row and shades the rows alternately, so the
 * list reads as stripes.
 */
package com.ixvorix.repair.ui.vin.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.VinAttributeItem;

public class VinAttributeAdapter extends BaseRecyclerViewAdapter {
    public VinAttributeAdapter(int layoutResId, Context context, List list) {
        super(layoutResId, context, list);
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object item) {
        // Items must be VinAttributeItem instances; the list is raw, so any other type fails this
        // cast when the row is bound.
        VinAttributeItem vinAttributeItem = (VinAttributeItem) item;

        String label = vinAttributeItem.getLabel();

        String value = vinAttributeItem.getValue();

        holder.setText(R.id.labelTxt, label);
        holder.setText(R.id.valueTxt, value);

        // Shading follows the adapter position: position 0 is white, 1 uses ui_background, 2 is
        // white again, so neighbouring rows always differ.
        int color;
        if (position % 2 == 0) {
            color = mContext.getResources().getColor(R.color.white);
        } else {
            color = mContext.getResources().getColor(R.color.ui_background);
        }
        holder.getView(R.id.parentLayout).setBackgroundColor(color);
    }
}
