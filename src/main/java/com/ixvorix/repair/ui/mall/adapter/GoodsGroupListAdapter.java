/*
 * Binds each goods group as a title text and a logo image that Glide loads from the group's logo
 * URL.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.GoodsGroup;

/**
 * 商品分组列表Adapter
 */
public class GoodsGroupListAdapter extends BaseRecyclerViewAdapter
{
    public GoodsGroupListAdapter()
    {
        super(0, null, null);
        throw null;
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object item)
    {
        GoodsGroup group = (GoodsGroup) item;
        holder.setText(R.id.topic_title_tv, group.title);
        ImageView imageView = holder.getView(R.id.topic_logo_iv);
        // The logo URL goes to Glide as is, with no empty check and no fallback image.
        Glide.with(mContext).load(group.logoUrl).into(imageView);
        holder.c = f;
    }

    /**
     * The layout, context and rows pass straight to the base adapter, and each row is cast to
     * GoodsGroup at bind time.
     */
    public GoodsGroupListAdapter(int layoutResId, Context context, List list)
    {
        super(layoutResId, context, list);
    }

}
