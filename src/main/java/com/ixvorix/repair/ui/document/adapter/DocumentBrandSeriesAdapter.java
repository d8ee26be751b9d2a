/*
 * Shows brand and series pairs as rows, with text that combines both names and a logo taken from
 * the brand. The second constructor supplies the layout, context and data used for binding.
 */
package com.ixvorix.repair.ui.document.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.RepairHelper;
import unnamed.SeriesItem;

public class DocumentBrandSeriesAdapter extends BaseRecyclerViewAdapter {

    // Not meant to be used; always throws.
    public DocumentBrandSeriesAdapter() {
        super(0, null, null);
        throw null;
    }

    public DocumentBrandSeriesAdapter(int layoutResId, Context context, List data) {
        super(layoutResId, context, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object o) {
        SeriesItem seriesItem = (SeriesItem) o;

        // For example, brand "X" and series "Y" display as "X / Y"; both the brand and the series
        // of the item must be non-null here.
        holder.setText(R.id.brand_and_series, seriesItem.brand.getName() + " / " + seriesItem.series.getName());

        ImageView logoImgView = (ImageView) holder.getView(R.id.series_logo_image_view);
        // A blank brand logo URL clears the request and the drawable, so a recycled row shows no
        // stale image.
        if (!RepairHelper.isBlank(seriesItem.brand.getLogoUrl())) {
            com.bumptech.glide.Glide.with(mInflater.getContext()).load(seriesItem.brand.getLogoUrl()).into(logoImgView);
        } else {
            com.bumptech.glide.Glide.with(mInflater.getContext()).clear(logoImgView);
            logoImgView.setImageDrawable(null);
        }

        holder.c = f;
    }

}
