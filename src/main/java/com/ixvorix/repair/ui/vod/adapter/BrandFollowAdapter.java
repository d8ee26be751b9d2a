/*
 * Binds each vehicle brand to a list row that shows its name, its logo and a follow checkbox. The
 * checkbox state comes from the brand's selected flag, and each bind attaches a new click listener
 * bound to this adapter and that brand.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.BrandFollowClickListener;
import unnamed.RepairHelper;
import unnamed.VehicleBrand;

/**
 * 品牌关注列表适配器
 *
 */
public class BrandFollowAdapter extends BaseRecyclerViewAdapter
{

    @Override
    public final void convert(BaseViewHolder viewHolder, int position, Object dataObj)
    {
        // dataObj must be a VehicleBrand; anything else in the list throws ClassCastException
        // here.
        VehicleBrand item = (VehicleBrand)dataObj;
        viewHolder.setText(R.id.vod_brand_name, item.getName());
        
        // The follow box is made visible on every bind, whatever state the recycled view was in.
        viewHolder.setVisibility(R.id.vod_brand_follow, View.VISIBLE);
        
        ImageView logoImgView = viewHolder.getView(R.id.vod_brand_logo);
        if (!RepairHelper.isBlank(item.getLogoUrl()))
        {
            Glide.with(mInflater.getContext()).load(item.getLogoUrl()).into(logoImgView);
        }
        else
        {
            // A blank URL clears the image, so a recycled row never keeps the previous brand's
            // logo.
            logoImgView.setImageDrawable(null);
        }
        
        CheckedTextView followBox = viewHolder.getView(R.id.vod_brand_follow);
        followBox.setChecked(item.isSelected());
        
        // A listener is created on every bind, so a recycled row always carries the brand it
        // currently shows.
        followBox.setOnClickListener(new BrandFollowClickListener(this, item));
    }

    public BrandFollowAdapter(int layoutResId, Context context, List list)
    {
        super(layoutResId, context, list);
    }
}
