/*
 * Feeds banner items to a banner built on BannerAdapter. Each page is a full-size ImageView
 * created in code, and onBindView loads the item's picture URL into it with Glide. The holder
 * keeps the ImageView in a field, set right after creation, so binding never looks views up.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import unnamed.BannerItem;
import unnamed.RepairHelper;

public class BannerMallAdapter extends BannerAdapter<BannerItem, BannerMallAdapter.ImageViewHolder> {

    public BannerMallAdapter(List<BannerItem> mDatas) {
        super(mDatas);
    }

    @Override
    public final BannerMallAdapter.ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the picture to fill the page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageViewHolder holder = new ImageViewHolder(imageView);
        // The field is assigned after the holder is built, because the holder's constructor only
        // passes the view to its superclass.
        holder.imageView = imageView;
        return holder;
    }

    @Override
    public final void onBindView(ImageViewHolder holder, BannerItem data, int position, int size) {
        BannerItem item = data;
        String ppicUrl = item.getPictureUrl();
        // Blank URLs skip loading. For a non-blank URL, a placeholder drawable shows while Glide
        // loads.
        if (!RepairHelper.isBlank(ppicUrl)) {
            Glide.with(holder.itemView.getContext())
                    .load(ppicUrl)
                    .placeholder(2131230846)
                    .into(holder.imageView);
        } else {
            // Clearing the Glide request first stops a pending load for an earlier item from
            // filling the recycled view after it has been emptied.
            Glide.with(holder.itemView.getContext()).clear(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }
    }

    /**
     * A non-static inner class, so each holder also holds a reference to the adapter that created
     * it.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageViewHolder(@NonNull View view) {
            super(view);
        }

    }
}
