/*
 * Lists goods specification properties as groups, each with a header showing the property name,
 * one child per value and no footer. Each value shows its text, and its text color and container
 * selected state both follow that value's own selected flag.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.content.Context;
import android.view.View;

import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;

import unnamed.SkuProp;
import unnamed.SkuValue;

/**
 * 商品规格-分组Adapter
 */
public class GoodsSkuSectionAdapter extends GroupedRecyclerViewAdapter<SkuProp>
{

    /**
     * 构造函数
     */
    public GoodsSkuSectionAdapter(Context context)
    {
        super(context);
    }

    @Override
    public int getGroupCount()
    {
        return getGroups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // A null values list counts as zero children, leaving only the property header.
        ArrayList skuValueList = getGroups().get(groupPosition).values;

        if (skuValueList == null)
        {
            return 0;
        }

        return skuValueList.size();
    }

    @Override
    public boolean hasHeader(int groupPosition)
    {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition)
    {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType)
    {
        return R.layout.goods_sku_header;
    }

    @Override
    public int getFooterLayout(int viewType)
    {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType)
    {
        return R.layout.item_goods_sku;
    }

    @Override
    public void onBindHeaderViewHolder(HelperRecyclerViewHolder holder, int groupPosition, SkuProp groupItem)
    {
        holder.setText(R.id.propNameTv, groupItem.name);
    }

    @Override
    public void onBindFooterViewHolder(HelperRecyclerViewHolder holder, int groupPosition, SkuProp groupItem)
    {

    }

    @Override
    public void onBindChildViewHolder(HelperRecyclerViewHolder holder, int groupPosition, int childPosition,
            SkuProp groupItem)
    {
        // The values list is a raw ArrayList, so each entry is cast to SkuValue.
        SkuValue skuValue = (SkuValue) groupItem.values.get(childPosition);

        String valueText = skuValue.value;
        holder.setText(R.id.valueTv, (valueText == null) ? "" : valueText);

        // The text color and the container's selected state come from the same flag. Both are set
        // on every bind, so a recycled row does not keep the state of an older value.
        if (skuValue.selected)
        {
            holder.setTextColorRes(R.id.valueTv, R.color.sku_value_selected);
        }
        else
        {
            holder.setTextColorRes(R.id.valueTv, R.color.sku_value_normal);
        }

        View container = holder.getView(R.id.container_layout);
        container.setSelected(skuValue.selected);
    }
}
