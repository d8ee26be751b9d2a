/*
 * Binds vehicle brands into a list of brand tiles, one per item, using the adapter_brand_item
 * layout. A brand with id 0 is shown as a selector tile with its text and logo hidden. Any other
 * brand shows its name and a circle-cropped logo, with the selector hidden. Each branch sets the
 * visibility of all three views, so recycled tiles never mix the two looks.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;

import unnamed.CircleTransform;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import unnamed.RepairHelper;
import unnamed.VehicleBrand;

/**
 * 品牌列表适配器，品牌图标
 * 
 *
 */
public class FollowedBrandListAdapter extends BaseRecyclerViewAdapter
{
    /**
     * 构造函数
     * 
     * @param activity
     * @param items
     */
    public FollowedBrandListAdapter(ToolbarActivity activity, ArrayList items)
    {
        super(R.layout.adapter_brand_item, activity, items);
    }

    @Override
    public void a(BaseViewHolder holder, int position, Object item)
    {
        VehicleBrand brand = (VehicleBrand) item;
        // Id 0 is the only value that switches a tile to the selector look.
        if (0 == brand.getId())
        {
            holder.b(R.id.brand_text, View.GONE);
            holder.b(R.id.brand_logo, View.GONE);
            holder.b(R.id.brand_selector, View.VISIBLE);
        }
        else
        {
            holder.b(R.id.brand_text, View.VISIBLE);
            holder.b(R.id.brand_logo, View.VISIBLE);
            holder.b(R.id.brand_selector, View.GONE);

            String name = brand.getName();
            // A null name becomes an empty string before it is bound.
            if (null == name)
            {
                name = "";
            }
            holder.a(R.id.brand_text, name);

            ImageView brandLogo = (ImageView) holder.getView(R.id.brand_logo);
            // A non-blank logo URL is loaded with the default cover as placeholder and cut to a
            // circle by CircleTransform.
            if (!RepairHelper.isBlank(brand.getLogoUrl()))
            {
                RequestBuilder request = (RequestBuilder) Glide.with(mContext)
                        .load(brand.getLogoUrl())
                        .placeholder(R.drawable.cover_default_bg);
                request.apply(RequestOptions.bitmapTransform(new CircleTransform())).into(brandLogo);
            }
            else
            {
                // Without a URL, the default cover still goes through Glide with the same
                // CircleTransform, so the fallback is round like a real logo.
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.cover_default_bg);
                Glide.with(mContext)
                        .load(drawable)
                        .apply(RequestOptions.bitmapTransform(new CircleTransform())).into(brandLogo);
            }
        }
        holder.c = f;
    }
}
