/*
 * Binds each feedback entry to a list row with its content, type text, status text and creation
 * time formatted as "yyyy-MM-dd HH:mm". Whether the entry has been replied to decides two things
 * at once: the color of the status label and whether the unread red point can appear.
 */
package com.ixvorix.repair.ui.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.DateUtils;
import unnamed.Feedback;

public class FeedbackAdapter extends BaseRecyclerViewAdapter<Feedback>
{

    public FeedbackAdapter(int layoutResId, Context context, List<Feedback> data)
    {
        super(layoutResId, context, data);
    }

    @Override
    public void convert(BaseViewHolder holder, int position, Feedback item)
    {
        holder.setText(R.id.content_tv, item.getContent());
        holder.setText(R.id.type_tv, item.getTypeText());
        holder.setText(R.id.status_tv, item.getStatusText());

        String text = DateUtils.format(item.getCtime(), "yyyy-MM-dd HH:mm");
        holder.setText(R.id.time_tv, text);

        // Fetched once so that both branches below can recolor the same status label.
        TextView statusTV = (TextView) holder.getView(R.id.status_tv);

        if (item.isReplied())
        {
            // red point marks a reply that has not been read yet
            holder.setVisibility(R.id.red_point_iv, item.isReaded() ? View.GONE : View.VISIBLE);

            statusTV.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        }
        else
        {
            // Set explicitly instead of being left alone, because a recycled row may still show
            // the point from an earlier replied, unread item.
            holder.setVisibility(R.id.red_point_iv, View.GONE);

            // Unreplied entries always use the Orange_Red color. Replied ones use red whether or
            // not they have been read.
            statusTV.setTextColor(ContextCompat.getColor(mContext, R.color.Orange_Red));
        }

        holder.c = f;
    }

}
