/*
 * Fills each privilege row with its icon resource, title and description, read directly from the
 * public fields of VipPrivilege.
 */
package com.ixvorix.repair.ui.vip.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.VipPrivilege;

public class VIPPrivilegeAdapter extends BaseRecyclerViewAdapter
{
	public VIPPrivilegeAdapter()
	{
		super(0, null, null);
		// Unsupported constructor, always fails
		throw null;
	}

	@Override
	public final void a(BaseViewHolder holder, int position, Object itemData)
	{
		VipPrivilege item = (VipPrivilege) itemData;

		int iconId = item.iconRes;

		ImageView iconView = (ImageView) holder.getView(R.id.iconView);
		iconView.setImageResource(iconId);

		holder.a(R.id.privilegeTitleText, item.title);
		holder.a(R.id.entry, item.description);
	}

	/**
	 * a() casts every item to VipPrivilege, and the layout must contain iconView,
	 * privilegeTitleText and entry.
	 */
	public VIPPrivilegeAdapter(int layoutId, Context context, List list)
	{
		super(layoutId, context, list);
	}
}
