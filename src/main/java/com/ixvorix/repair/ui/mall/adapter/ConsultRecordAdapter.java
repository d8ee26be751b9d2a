/*
 * Draws consultation records as a vertical timeline, one record per row with time and description.
 * The row at index 0 uses palatinate_blue and up_icon, and other rows use ink and cur_icon. The
 * connector lines are cut off at the first and last rows, so the list order decides which record
 * is highlighted.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.ConsultRecord;
import unnamed.DateUtils;

public class ConsultRecordAdapter extends BaseRecyclerViewAdapter {

    @Override
    public final void a(BaseViewHolder holder, int i, Object o) {
        ConsultRecord record = (ConsultRecord) o;
        TextView ctime = (TextView) holder.getView(R.id.tv_track_ctime);
        TextView description = (TextView) holder.getView(R.id.tv_track_message);

        ctime.setText(DateUtils.format(record.getCtime(), "yyyy-MM-dd HH:mm:ss"));
        // A null description becomes an empty string, so a recycled row does not keep the previous
        // record's text.
        description.setText(record.getDescription() == null ? "" : record.getDescription());

        // Both branches set colours and icons, so a recycled holder that was once index 0 loses
        // the highlight.
        if (i == 0) {
            ctime.setTextColor(this.mContext.getResources().getColor(R.color.palatinate_blue));
            description.setTextColor(this.mContext.getResources().getColor(R.color.palatinate_blue));
            holder.b(R.id.cur_icon, View.GONE);
            holder.b(R.id.up_icon, View.VISIBLE);
        } else {
            ctime.setTextColor(this.mContext.getResources().getColor(R.color.ink));
            description.setTextColor(this.mContext.getResources().getColor(R.color.ink));
            holder.b(R.id.cur_icon, View.VISIBLE);
            holder.b(R.id.up_icon, View.GONE);
        }

        // The upper line on the first row is INVISIBLE rather than GONE, so it keeps its space.
        // The lower line is GONE only when i equals e.size() - 1; with 3 records that is i = 2.
        holder.b(R.id.iv_line_up, i == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.b(R.id.iv_line_down, i == (e.size() - 1) ? View.GONE : View.VISIBLE);
    }

    public ConsultRecordAdapter(int layoutResId, Context context, List list) {
        super(layoutResId, context, list);
    }
}
