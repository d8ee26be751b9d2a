/*
 * Binds each series row to its name, hides the row's image, and passes the adapter's click
 * listener to the holder.
 */
package com.ixvorix.repair.ui.vehicle.adapter;

import android.content.Context;
import android.view.View;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;

import java.util.List;

import unnamed.VehicleSeries;

/**
 * 车系适配器
 */
public class VehicleSeriesAdapter extends BaseRecyclerViewAdapter
{
    public VehicleSeriesAdapter(int layoutResID, Context context, List data)
    {
        super(layoutResID, context, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object data)
    {
        VehicleSeries series = (VehicleSeries) data;

        // The activity builds this adapter with the same row layout as the brand list, so the logo
        // image view is hidden here because series rows show no logo.
        holder.setViewVisibility(2131296873, View.GONE);
        holder.setText(2131298339, series.getName());
        
        holder.c = f;
    }
}
