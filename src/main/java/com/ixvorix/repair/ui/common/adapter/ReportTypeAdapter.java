/*
 * Binds one report type per row, showing its name and marking the selected entry both through the
 * row container's selected state and through the title's text colour.
 */
package com.ixvorix.repair.ui.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;

import java.util.List;

import unnamed.ReportType;

public class ReportTypeAdapter extends BaseRecyclerViewAdapter<ReportType>
{
    /**
     * Not supported, always throws
     */
    public ReportTypeAdapter()
    {
        super(0, null, null);
        throw null;
    }
    
    
    /**
     * control holder
     */
    @Override
    public final void bindViewHolder(BaseViewHolder holder, int position, ReportType item)
    {
        // The same view id is fetched again below as the title TextView, so the name set here is
        // the text whose colour is switched afterwards.
        holder.setText(2131298282, item.getName());
        
        LinearLayout reportType = (LinearLayout) holder.getView(2131297079);
        // Mirroring the item's flag onto the row's selected state lets any state-list drawable on
        // the row follow the selection without extra code.
        reportType.setSelected(item.isSelected());
        
        TextView title = (TextView) holder.getView(2131298282);
        // Colour is reapplied on every bind in both branches because recycled rows keep the
        // previous item's colour; a selected item shows blue, any other shows dark gray.
        if (item.isSelected())
        {
            title.setTextColor(Color.parseColor("#0099FF"));
        }
        else
        {
            title.setTextColor(Color.parseColor("#ff333333"));
        }
        
        holder.c = f;
    }
    
    
    /**
     * Setup
     */
    public ReportTypeAdapter(int layoutId, Context context, List<ReportType> items)
    {
        super(layoutId, context, items);
    }
}
