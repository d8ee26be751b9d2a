/*
 * Draws logistics tracking records as a vertical timeline, one record per row with a formatted
 * time and message. The row at position 0 is highlighted in palatinate_blue with up_icon, and
 * later rows use ink with cur_icon. The connector lines are trimmed at both ends, so the order of
 * the records decides which one is highlighted.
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
import unnamed.TrackRecord;

public class AfterSalePackTrackAdapter extends BaseRecyclerViewAdapter {

    @Override
    public final void a(BaseViewHolder holder, int position, Object o) {
        TrackRecord record = (TrackRecord) o;
        TextView ctime = (TextView) holder.getView(R.id.tv_track_ctime);
        TextView message = (TextView) holder.getView(R.id.tv_track_message);

        ctime.setText(DateUtils.format(record.getCtime(), "yyyy-MM-dd HH:mm:ss"));
        // A null message becomes an empty string, so a recycled row does not keep the previous
        // record's text.
        message.setText(record.getMessage() == null ? "" : record.getMessage());

        // Colours and icons are set in both branches, so a recycled holder that was once position
        // 0 loses the highlight.
        if (position == 0) {
            ctime.setTextColor(this.mContext.getResources().getColor(R.color.palatinate_blue));
            message.setTextColor(this.mContext.getResources().getColor(R.color.palatinate_blue));
            holder.b(R.id.cur_icon, View.GONE);
            holder.b(R.id.up_icon, View.VISIBLE);
        } else {
            ctime.setTextColor(this.mContext.getResources().getColor(R.color.ink));
            message.setTextColor(this.mContext.getResources().getColor(R.color.ink));
            holder.b(R.id.cur_icon, View.VISIBLE);
            holder.b(R.id.up_icon, View.GONE);
        }

        // The upper line is INVISIBLE on the first row, so it still takes up its space. The lower
        // line is GONE when position equals e.size() - 1; with 5 records that happens only at
        // position 4.
        holder.b(R.id.iv_line_up, position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.b(R.id.iv_line_down, position == (this.e.size() - 1) ? View.GONE : View.VISIBLE);
    }

    public AfterSalePackTrackAdapter(int layoutResId, Context context, List list) {
        super(layoutResId, context, list);
    }

}
