/*
 * Loads one image URL per row into the post picture view with Glide.
 */
package com.ixvorix.repair.ui.issue.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

public class IssuePictureAdapter extends BaseRecyclerViewAdapter<String>
{
    @Override
    public final void a(BaseViewHolder holder, int position, String itemData)
    {
        ImageView imageView = holder.getView(R.id.item_picture_postPictureImageView);
        Glide.with(b.getContext()).load(itemData).into(imageView);
        holder.c = f;
    }

    public IssuePictureAdapter(int layoutId, Context context, List<String> list)
    {
        super(layoutId, context, list);
    }
}
