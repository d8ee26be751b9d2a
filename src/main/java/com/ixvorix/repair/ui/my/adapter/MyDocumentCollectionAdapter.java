/*
 * Binds collected documents to rows. The public selectMode flag decides whether each row shows a
 * checkbox that mirrors the item's selected state and is wired to a DocumentCheckClickListener.
 * Rows also show the name, a "brand-series" label, the charge text and a date-only creation time,
 * and the download icon is always hidden.
 */
package com.ixvorix.repair.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.DateUtils;
import unnamed.DocumentCheckClickListener;
import unnamed.ProductItem;

public class MyDocumentCollectionAdapter extends BaseRecyclerViewAdapter<ProductItem>
{
    /**
     * Read on every bind, so a change takes effect only after the rows are bound again. It
     * defaults to false, which hides the checkboxes.
     */
    public boolean selectMode;

    public MyDocumentCollectionAdapter(int layoutResId, Context context, List<ProductItem> data)
    {
        super(layoutResId, context, data);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, ProductItem item)
    {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);

        if (selectMode)
        {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(item.isSelected());

            // A fresh listener on each bind ties the checkbox to the current item and replaces any
            // listener left on a recycled row.
            checkBox.setOnClickListener(new DocumentCheckClickListener(item, checkBox));
        }
        else
        {
            checkBox.setVisibility(View.GONE);
        }

        holder.setText(R.id.name_tv, item.getName());
        // For brand "X" and series "Y" the label reads "X-Y". String concatenation would print a
        // null part as "null".
        holder.setText(R.id.document_type_tv, item.getBrand() + "-" + item.getSeries());
        holder.setText(R.id.online_tv, item.getChargeText());

        String time = DateUtils.format(item.getCtime(), "yyyy-MM-dd");
        holder.setText(R.id.document_time_tv, time);

        holder.setVisibility(R.id.download_iv, View.GONE);

        holder.c = f;
    }

}
