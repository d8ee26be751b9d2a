/*
 * Binds each brand row: it sets the brand name, loads the logo URL into the row's image with
 * Glide, and passes the adapter's click listener to the holder.
 */
package com.ixvorix.repair.ui.vehicle.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;

import java.util.List;

import unnamed.VehicleBrand;
import unnamed.RepairHelper;

/**
 * 车品牌适配器
 */
public class VehicleBrandAdapter extends BaseRecyclerViewAdapter
{
    public VehicleBrandAdapter(int layoutResID, Context context, List data)
    {
        super(layoutResID, context, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object data)
    {
        VehicleBrand brand = (VehicleBrand) data;

        holder.setText(2131298339, brand.getName());

        ImageView imageView = (ImageView) holder.getView(2131296873);
        // A blank logo URL clears the image, so a recycled row never keeps the previous brand's
        // logo.
        if (!RepairHelper.isBlank(brand.getLogoUrl()))
        {
            Glide.with(mInflater.getContext()).load(brand.getLogoUrl()).into(imageView);
        }
        else
        {
            Glide.with(mInflater.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        }
        
        // Assigned on every bind, so each row takes whichever listener the adapter holds at bind
        // time.
        holder.c = f;
    }
}
