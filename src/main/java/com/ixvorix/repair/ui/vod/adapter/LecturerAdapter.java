/*
 * Binds lecturer rows, each showing the lecturer's name and brief and an avatar loaded from the
 * picture URL. The layout id, context and item list all come from the caller.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.CircleTransform;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import unnamed.LecturerInfo;

public class LecturerAdapter extends BaseRecyclerViewAdapter
{

    /***
     * 构造函数
     * 
     * @param layoutResId
     * @param context
     * @param items
     */
    public LecturerAdapter(int layoutResId, Context context, List items)
    {
        super(layoutResId, context, items);
    }

    /**
     * 构造函数
     */
    public LecturerAdapter()
    {
        super(0, null, null);
        throw null;
    }

    @Override
    public void a(BaseViewHolder holder, int position, Object item)
    {
        LecturerInfo lecturerInfo = (LecturerInfo) item;

        // The name and brief are bound as returned, with no null check here.
        holder.a(R.id.name, lecturerInfo.getName());

        holder.a(R.id.brief, lecturerInfo.getBrief());

        ImageView imageView = (ImageView) holder.getView(R.id.lecturer_avatar);
        // With a picture URL, Glide loads it with the default teacher icon as placeholder and
        // crops the result to a circle through CircleTransform.
        if (!TextUtils.isEmpty(lecturerInfo.getPictureUrl()))
        {
            RequestBuilder request = (RequestBuilder) Glide.with(mContext)
                    .load(lecturerInfo.getPictureUrl())
                    .placeholder(ContextCompat.getDrawable(mContext, R.drawable.icon_teacher_default));

            request.apply(RequestOptions.bitmapTransform(new CircleTransform())).into(imageView);
        }
        else
        {
            // With a null or empty URL, the default teacher icon is set directly, without the
            // circle crop, so the image is still replaced on every bind.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_teacher_default);
            imageView.setImageDrawable(drawable);
        }
    }
}
