/*
 * Binds member activity items into a recycler list by loading each item's ad image URL into its
 * image view through Glide, with a placeholder drawable shown until the image arrives.
 */
package com.ixvorix.repair.ui.vip.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.R;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.RequestBuilder;
import unnamed.MemberActivityItem;

public class MemberActivityAdapter extends BaseRecyclerViewAdapter
{
	public MemberActivityAdapter()
	{
		super(0, null, null);
		// Unsupported constructor, always fails
		throw null;
	}

	@Override
	public final void a(BaseViewHolder holder, int position, Object itemData)
	{
		MemberActivityItem item = (MemberActivityItem) itemData;

		ImageView adImageView = (ImageView) holder.getView(com.ixvorix.repair.R.id.adImageView);

		((RequestBuilder) com.bumptech.glide.Glide.with(b.getContext())
		        .load(item.getAdImageUrl())
		        .placeholder(R.drawable.ps_image_placeholder))
		        .into(adImageView);

		holder.c = f;
	}

	/**
	 * Passes the layout id, context and list straight to the base adapter; a() casts every item to
	 * MemberActivityItem without checking, so the list must hold only that type.
	 */
	public MemberActivityAdapter(int layoutId, Context context, List list)
	{
		super(layoutId, context, list);
	}
}
