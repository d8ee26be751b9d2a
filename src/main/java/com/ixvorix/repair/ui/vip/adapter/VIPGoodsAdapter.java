/*
 * Shows purchasable VIP goods as a single-choice list. Each row gets its title, price and remark
 * text, an optional activity label, and a selected or unselected look. toggleSelect changes the
 * selected flags on the data list and redraws the list, after which a() reads each item's
 * isSelected to set the container's selected state and the text colours. After any toggle, at most
 * one item is selected.
 */
package com.ixvorix.repair.ui.vip.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.RepairHelper;
import unnamed.VipGoods;

public class VIPGoodsAdapter extends BaseRecyclerViewAdapter<VipGoods>
{
	public VIPGoodsAdapter(ToolbarActivity toolbarActivity, ArrayList<VipGoods> data)
	{
		super(R.layout.item_vip_goods, toolbarActivity, data);
	}

	@Override
	public final void a(BaseViewHolder holder, int position, VipGoods itemData)
	{
		VipGoods item = (VipGoods) itemData;

		holder.a(R.id.titleText, item.getTitle());
		holder.a(R.id.moneyText, item.getMoneyText());
		holder.a(R.id.descriptionText, item.getRemark());

		String activityLabel = item.getActivityLabel();

		// Both branches set visibility, so a reused holder never keeps the label or visibility of
		// the previous item it showed.
		if (!RepairHelper.isBlank(activityLabel))
		{
			holder.a(R.id.activityLabelText, item.getActivityLabel());
			holder.b(R.id.activityLabelText, View.VISIBLE);
		}
		else
		{
			holder.b(R.id.activityLabelText, View.GONE);
		}

		RelativeLayout contentLayout = (RelativeLayout) holder.getView(R.id.contentLayout);
		contentLayout.setSelected(item.isSelected());

		TextView titleText = (TextView) holder.getView(R.id.titleText);
		TextView moneyText = (TextView) holder.getView(R.id.moneyText);
		TextView descriptionText = (TextView) holder.getView(R.id.descriptionText);

		// Unselected colours are set explicitly rather than left as layout defaults, because a
		// holder that last showed a selected row would otherwise keep white text.
		if (item.isSelected())
		{
			titleText.setTextColor(Color.parseColor("#FFFFFF"));
			moneyText.setTextColor(Color.parseColor("#FFFFFF"));
			descriptionText.setTextColor(Color.parseColor("#FFFFFF"));
		}
		else
		{
			titleText.setTextColor(Color.parseColor("#ff000000"));
			moneyText.setTextColor(ContextCompat.getColor(mContext, R.color.dzt_theme));
			descriptionText.setTextColor(Color.parseColor("#ff999999"));
		}

		holder.c = f;
	}

	/**
	 * Tapping the selected position clears it, leaving nothing selected; tapping another position
	 * selects it and clears every other item. Example: with item 1 selected, toggleSelect(2)
	 * leaves only item 2 selected, and toggleSelect(2) again leaves none. A position outside the
	 * list clears every item.
	 */
	public final void toggleSelect(int position)
	{
		List<VipGoods> dataList = this.e;

		for (int i = 0; i < dataList.size(); i++)
		{
			VipGoods bean = dataList.get(i);

			if (i == position)
			{
				if (bean.isSelected())
				{
					bean.setSelected(false);
				}
				else
				{
					bean.setSelected(true);
				}
			}
			else
			{
				bean.setSelected(false);
			}
		}

		// A full refresh is used because up to two rows change their look.
		this.notifyDataSetChanged();
	}
}
