/*
 * Lists vehicle series by name, reusing the brand row layout with its logo view hidden.
 */
package com.ixvorix.repair.ui.document.adapter;

import android.view.View;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;

import unnamed.VehicleSeries;

public class DocumentSeriesAdapter extends BaseRecyclerViewAdapter {

    public DocumentSeriesAdapter(ToolbarActivity activity, ArrayList data) {
        super(R.layout.item_brand_series, activity, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object o) {
        VehicleSeries series = (VehicleSeries) o;

        // The layout is shared with the brand list, so the logo view is set to GONE on every bind
        // and takes no space in series rows.
        holder.setVisibility(R.id.logo_image_view, View.GONE);
        holder.setText(R.id.name, series.getName());
        holder.c = f;
    }

}
