/*
 * Binds each notice in a recycler list to its row, showing the source content and the creation
 * time formatted as year-month-day hour:minute.
 */
package com.ixvorix.repair.ui.message.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.DateUtils;
import unnamed.Notice;

public class UserNoticeAdapter extends BaseRecyclerViewAdapter<Notice>
{
    @Override
    public final void convert(BaseViewHolder holder, int position, Notice item)
    {
        holder.setText(R.id.recycler_notice_content, item.getSourceContent());
        // This uses the same yyyy-MM-dd HH:mm pattern as the feedback detail screen.
        holder.setText(R.id.recycler_notice_time, DateUtils.format(item.getCtime(), "yyyy-MM-dd HH:mm"));
    }
    public UserNoticeAdapter(int layoutId, Context context, List<Notice> list)
    {
        super(layoutId, context, list);
    }
}
