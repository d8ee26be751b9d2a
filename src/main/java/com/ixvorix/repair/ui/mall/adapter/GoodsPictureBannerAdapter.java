/*
 * Feeds a banner with goods pictures given as URL strings, one full-size, center-cropped ImageView
 * per page. Holders are built in code with no layout file. Each bind either loads the URL through
 * Glide, with the default goods cover as placeholder, or clears the view when the URL is blank.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixvorix.repair.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import unnamed.RepairHelper;

/**
 * 商品图片BannerAdapter
 */
public class GoodsPictureBannerAdapter extends BannerAdapter<String, GoodsPictureBannerAdapter.PictureHolder>
{
    /**
     * 构造函数
     */
    public GoodsPictureBannerAdapter(List<String> datas)
    {
        super(datas);
    }

    @Override
    public final GoodsPictureBannerAdapter.PictureHolder onCreateHolder(ViewGroup parent, int viewType)
    {
        ImageView imageView = new ImageView(parent.getContext());

        imageView.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        PictureHolder pictureHolder = new PictureHolder(imageView);

        // The holder's imageView field is set here, after construction, and onBindView reads it.
        pictureHolder.imageView = imageView;

        return pictureHolder;
    }

    @Override
    public final void onBindView(GoodsPictureBannerAdapter.PictureHolder holder, String data, int position, int size)
    {
        // For a blank entry, the Glide request on the view is cleared and its drawable removed, so
        // a reused page neither shows nor later receives the previous picture.
        if (!RepairHelper.isBlank(data))
        {
            RequestBuilder<?> customTarget = Glide.with(holder.itemView).load(data)
                    .placeholder(R.drawable.goods_default_cover);

            customTarget.into(holder.imageView);
        } else {
            Glide.with(holder.itemView).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
    }

    public final class PictureHolder extends RecyclerView.ViewHolder
    {
        /**
         * Set by onCreateHolder to the same view that is passed as itemView.
         */
        public ImageView imageView;

        /**
         * 构造函数
         */
        public PictureHolder(View itemView)
        {
            super(itemView);
        }
    }
}
