/*
 * Binds a cost option's label per row and shows whether it is chosen by setting the view's pressed
 * state and a white or black text colour from the item's selected flag.
 */
package com.ixvorix.repair.ui.issue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.CostItem;

public class IssueCostAdapter extends BaseRecyclerViewAdapter<CostItem>
{
    @Override
    public final void a(BaseViewHolder holder, int position, CostItem itemData)
    {
        TextView priceTextView = holder.getView(R.id.item_cart_priceTextView);

        holder.a(R.id.item_cart_priceTextView, itemData.label);
        // Both branches set pressed state and colour, so a recycled row never keeps a previous
        // item's highlight.
        if (itemData.selected)
        {
            holder.getView(R.id.item_cart_priceTextView).setPressed(true);
            priceTextView.setTextColor(Color.parseColor("#FFFFFF"));
        }
        else
        {
            holder.getView(R.id.item_cart_priceTextView).setPressed(false);
            priceTextView.setTextColor(Color.parseColor("#000000"));
        }
        holder.c = f;
    }

    public IssueCostAdapter(int layoutId, Context context, List<CostItem> list)
    {
        super(layoutId, context, list);
    }
}
