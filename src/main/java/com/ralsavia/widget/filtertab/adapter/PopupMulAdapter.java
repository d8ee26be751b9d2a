/*
 * Lists option groups for a multi-select filter popup, each row showing a group's name above a
 * three-column grid of its child options. Each bind gives the row a new grid layout manager and a
 * new OptionAdapter over that group's child list. Tapping an option flips its selectState between
 * 1 and 0 in the FilterItem itself, so selections live in the shared data and survive rebinding.
 */
package com.ralsavia.widget.filtertab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterItem;

/**
 * 多选筛选弹窗的列表：每组一个标题和一排子选项按钮，点按钮切换它的选中状态
 */
public class PopupMulAdapter extends RecyclerView.Adapter<PopupMulAdapter.GroupHolder>
{
    /**
     * Used to inflate both group rows and option buttons, so it must be set before the list lays
     * out.
     */
    public Context context;

    // 选项组（FilterItem）
    public ArrayList dataList;

    public PopupMulAdapter(int type)
    {
    }

    @Override
    public int getItemCount()
    {
        // A null list shows nothing instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.wl_item_mul_select, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position)
    {
        // Elements are cast to FilterItem, so any other element type in dataList throws
        // ClassCastException here.
        FilterItem group = (FilterItem) dataList.get(position);
        holder.nameView.setText(group.getItemName());
        holder.optionList.setLayoutManager(new GridLayoutManager(context, 3));
        holder.optionList.setAdapter(new OptionAdapter(group.getChildList()));
    }

    public static class GroupHolder extends RecyclerView.ViewHolder
    {
        public final TextView nameView;
        public final RecyclerView optionList;

        public GroupHolder(View itemView)
        {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_mul_select_classify_name);
            optionList = itemView.findViewById(R.id.rv_mul_select_select);
        }
    }

    /**
     * 一组的子选项按钮
     */
    public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        public final List<FilterItem> options;

        public OptionAdapter(List<FilterItem> options)
        {
            // A null child list becomes an empty one, so the group shows its name with no options.
            this.options = options == null ? new ArrayList<FilterItem>() : options;
        }

        @Override
        public int getItemCount()
        {
            return options.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(context).inflate(R.layout.wl_item_mul_item, parent, false);
            return new RecyclerView.ViewHolder(view)
            {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
        {
            final FilterItem option = options.get(position);
            TextView button = holder.itemView.findViewById(R.id.btn_mul_item_content);
            button.setText(option.getItemName());
            // Only state 1 counts as selected, and any other value draws as unselected.
            button.setSelected(option.getSelectState() == 1);
            button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Any value other than 1 becomes 1 on the first tap. The adapter position is
                    // read at click time rather than captured at bind, so the right cell is
                    // refreshed even if items have moved.
                    option.setSelectState(option.getSelectState() == 1 ? 0 : 1);
                    notifyItemChanged(holder.getAdapterPosition());
                }
            });
        }
    }
}
