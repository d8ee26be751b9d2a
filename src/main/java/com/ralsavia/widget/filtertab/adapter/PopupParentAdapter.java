/*
 * Shows first-level categories for a category popup and keeps one selected. A tap marks the tapped
 * FilterItem with state 1 and clears the rest, then redraws the list. When b is set, it also tells
 * b's owner popup the new selection and asks it to load brands for that item's id.
 */
package com.ralsavia.widget.filtertab.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.R;

import java.util.ArrayList;

import unnamed.BrandPopupWindow;
import unnamed.FilterItem;
import unnamed.OwnerRef;

/**
 * 分类筛选弹窗左侧的一级分类列表：点一个分类就选中它，并让弹窗加载它的品牌
 */
public class PopupParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    // 上下文
    public Context a;

    // 所属弹窗
    public OwnerRef b;

    // 一级分类（FilterItem）
    public ArrayList c;

    // 主线程 Handler
    public Handler d;

    public PopupParentAdapter(int type)
    {
    }

    @Override
    public int getItemCount()
    {
        // A null c shows an empty list.
        return c == null ? 0 : c.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(a).inflate(R.layout.wl_item_pop_parent, parent, false);
        return new RecyclerView.ViewHolder(view)
        {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        final FilterItem item = (FilterItem) c.get(position);
        TextView content = holder.itemView.findViewById(R.id.tv_pop_parent_content);
        content.setText(item.getItemName());
        content.setSelected(item.getSelectState() == 1);
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int index = holder.getAdapterPosition();
                // Single choice: with three items and index 1, the states become 0, 1, 0.
                for (int i = 0; i < c.size(); i++)
                {
                    ((FilterItem) c.get(i)).setSelectState(i == index ? 1 : 0);
                }
                // The whole list is redrawn because the previously selected row, wherever it is,
                // must lose its highlight.
                notifyDataSetChanged();
                if (b != null)
                {
                    BrandPopupWindow owner = b.owner;
                    // The owner's selection fields are set before loadBrands runs.
                    owner.selectedItem = item;
                    owner.selectedIndex = index;
                    owner.loadBrands(item.getItemId());
                }
            }
        });
    }
}
