/*
 * Shows each vehicle brand as a row with its name and a logo that Glide loads from the brand's
 * URL.
 */
package com.ixvorix.repair.ui.document.adapter;

import android.widget.ImageView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;

import unnamed.RepairHelper;
import unnamed.VehicleBrand;

public class DocumentBrandAdapter extends BaseRecyclerViewAdapter {

    public DocumentBrandAdapter(ToolbarActivity activity, ArrayList data) {
        super(R.layout.item_brand_series, activity, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object o) {
        VehicleBrand brand = (VehicleBrand) o;
        holder.setText(R.id.name, brand.getName());

        ImageView logoImgView = (ImageView) holder.getView(R.id.logo_image_view);
        // On a blank URL the pending Glide request is cleared and the drawable removed, so a
        // reused row does not keep a logo that was bound for an earlier brand.
        if (!RepairHelper.isBlank(brand.getLogoUrl())) {
            com.bumptech.glide.Glide.with(mInflater.getContext()).load(brand.getLogoUrl()).into(logoImgView);
        } else {
            com.bumptech.glide.Glide.with(mInflater.getContext()).clear(logoImgView);
            logoImgView.setImageDrawable(null);
        }

        holder.c = f;
    }

}
