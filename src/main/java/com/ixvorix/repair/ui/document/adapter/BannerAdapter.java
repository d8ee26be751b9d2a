/*
 * Binds ad cover items to full-size image pages of a banner carousel. onCreateHolder builds each
 * page's ImageView in code and stores it on the holder, and onBindView loads that view through
 * Glide. It uses the item's remote cover URL, or its local drawable resource when the URL is
 * blank.
 */
package com.ixvorix.repair.ui.document.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdCoverItem;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.AndroidResourceSignature;
import unnamed.RepairHelper;
import com.bumptech.glide.RequestManager;

public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<AdCoverItem, BannerAdapter.ImageHolder> {

    public BannerAdapter(List<AdCoverItem> datas) {
        super(datas);
    }

    @Override
    public final ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageHolder holder = new ImageHolder(imageView);
        // The holder's constructor only passes the view to the superclass, so imageView has to be
        // set here because onBindView reads holder.imageView as the Glide target.
        holder.imageView = imageView;
        return holder;
    }

    @Override
    public final void onBindView(ImageHolder holder, AdCoverItem data, int position, int size) {
        String coverUrl = data.getCoverUrl();

        // A non-blank remote URL takes priority. The local resource is used only when the URL is
        // blank and the resource id is positive; with neither, no load is started for this page.
        if (!RepairHelper.isBlank(coverUrl)) {
            ((RequestBuilder) Glide.with(holder.itemView).load(coverUrl).placeholder(R.drawable.default_banner)).into(holder.imageView);
        } else if (data.getLocalImgRes() > 0) {
            RequestManager requestManager = Glide.with(holder.itemView);
            Integer resId = data.getLocalImgRes();
            RequestBuilder drawableBuilder = requestManager.as(Drawable.class);
            RequestBuilder requestBuilder = drawableBuilder.load(resId);

            // Sign the resource image with the app version and the night mode, so cached images follow both
            Context context = holder.itemView.getContext();
            requestBuilder.apply((RequestOptions) new RequestOptions().signature(AndroidResourceSignature.obtain(context))).into(holder.imageView);
        }
    }

    public final class ImageHolder extends RecyclerView.ViewHolder {

        /**
         * Filled in by onCreateHolder rather than by the constructor.
         */
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
        }

    }
}
