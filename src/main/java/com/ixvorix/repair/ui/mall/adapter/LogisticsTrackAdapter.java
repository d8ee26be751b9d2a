/*
 * Draws a logistics timeline with one row per track entry, showing its time formatted down to the
 * second and its message. The first row is the current step, with red text, a different marker
 * view and no line above it. The last row has no line below, so the lines join the entries into
 * one track.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.DateUtils;
import unnamed.LogisticsItem;

/**
 * 物流轨迹Adapter
 */
public class LogisticsTrackAdapter extends BaseRecyclerViewAdapter
{

    /**
     * 构造函数
     */
    public LogisticsTrackAdapter(int layoutResId, Context context, List<LogisticsItem> list)
    {
        super(layoutResId, context, list);
    }

    @Override
    public final void convert(BaseViewHolder holder, int position, Object data)
    {
        LogisticsItem item = (LogisticsItem) data;
        TextView dateView = holder.getView(R.id.dateTv);
        TextView statusView = holder.getView(R.id.statusTv);

        dateView.setText(DateUtils.format(item.getCtime(), "yyyy-MM-dd HH:mm:ss"));

        String status = item.getMessage();
        statusView.setText((status == null) ? "" : status);

        // Both branches set the colors and marker visibility, because a recycled row may have been
        // the first row before.
        if (position == 0)
        {
            dateView.setTextColor(mContext.getResources().getColor(R.color.red));
            statusView.setTextColor(mContext.getResources().getColor(R.color.red));

            holder.setVisibility(R.id.currentImageFl, View.GONE);
            holder.setVisibility(R.id.currentImTextFl, View.VISIBLE);
        }
        else
        {
            dateView.setTextColor(mContext.getResources().getColor(R.color.colorfont));
            statusView.setTextColor(mContext.getResources().getColor(R.color.colorfont));

            holder.setVisibility(R.id.currentImageFl, View.VISIBLE);
            holder.setVisibility(R.id.currentImTextFl, View.GONE);
        }

        int botVis = View.VISIBLE;
        int topVis = View.VISIBLE;

        // Both lines start visible and are narrowed only at the ends. A one-entry list is both
        // first and last, so it shows neither line. The top line uses INVISIBLE, which keeps its
        // space, while the bottom line uses GONE.
        if (position == 0)
        {
            topVis = View.INVISIBLE;
        }

        if (position == mData.size() - 1)
        {
            botVis = View.GONE;
        }

        holder.setVisibility(R.id.lineTopView, topVis);
        holder.setVisibility(R.id.lineBotView, botVis);
    }

}
