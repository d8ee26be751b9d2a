/*
 * Binds each LogisticsPackage to a row showing its tracking number, sender, receiver, status,
 * transport type and sign time. The tracking number and the sign time each get a fixed label
 * prefix, and the time is formatted with a fixed pattern that includes seconds.
 */
package com.ixvorix.repair.ui.mall.adapter;

import android.content.Context;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.DateUtils;
import unnamed.LogisticsPackage;

/**
 * 退货物流Adapter
 */
public class AfterSalePackAdapter extends BaseRecyclerViewAdapter {

    @Override
    public final void a(BaseViewHolder holder, int position, Object o) {
        LogisticsPackage pack = (LogisticsPackage) o;
        holder.a(R.id.tv_logistics_no, "\u7269\u6d41\u5355\u53f7\uff1a" + pack.getLogisticsNo());
        holder.a(R.id.tv_sender_name, pack.getConsigner());
        holder.a(R.id.tv_receiver_name, pack.getConsignee());
        holder.a(R.id.tv_state, pack.getStatusText());
        holder.a(R.id.tv_transport, pack.getTypeText());
        holder.a(R.id.tv_sign_time, "\u7b7e\u6536\u65f6\u95f4\uff1a" + DateUtils.format(pack.getSignTime(), "yyyy-MM-dd HH:mm:ss"));
        // Copies the adapter's f into holder.c on every bind, so each holder carries the current
        // value.
        holder.c = f;
    }

    public AfterSalePackAdapter(int layoutResId, Context context, List list) {
        super(layoutResId, context, list);
    }
}
