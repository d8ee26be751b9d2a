/*
 * Shows each item, a picture URL string, in an image view. The picture is loaded with Glide using
 * the context returned by b.getContext().
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class AfterSalePictureAdapter extends BaseRecyclerViewAdapter {

    // Always fails; instances are built with the layout, context and data constructor.
    public AfterSalePictureAdapter() {
        super(0, null, null);
        throw null;
    }

    @Override
    public final void a(BaseViewHolder holder, int position, Object o) {
        // Items must be Strings; any other element type throws ClassCastException here.
        String url = (String) o;
        ImageView imageView = ((ImageView) holder.getView(2131296776));
        Glide.with(b.getContext()).load(url).into(imageView);
        // Copies f into holder.c on each bind, as the package and SKU-select adapters also do.
        holder.c = f;
    }

    public AfterSalePictureAdapter(int layoutResId, Context context, List list) {
        super(layoutResId, context, list);
    }
}
