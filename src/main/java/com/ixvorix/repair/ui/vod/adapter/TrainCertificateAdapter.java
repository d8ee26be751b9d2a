/*
 * Binds training certificate rows with the certificate's name, serial number, course name and
 * issue time, plus a button in each row for viewing that certificate.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.List;

import unnamed.Certificate;
import unnamed.CertificateClickListener;

public class TrainCertificateAdapter extends BaseRecyclerViewAdapter
{

    /**
     * 构造函数
     * 
     * @param layoutResId
     * @param context
     * @param items
     */
    public TrainCertificateAdapter(int layoutResId, Context context, List items)
    {
        super(layoutResId, context, items);
    }

    /**
     * 构造函数
     */
    public TrainCertificateAdapter()
    {
        super(0, null, null);
        throw null;
    }

    /**
     * 如果更新items时要重新加载数据，需要更新此方法
     * 
     * @param holder
     * @param position
     * @param item
     */
    @Override
    public void a(BaseViewHolder holder, int position, Object item)
    {
        Certificate certificate = (Certificate) item;

        holder.a(R.id.tv_certificate_title, certificate.getCertName());

        holder.a(R.id.tv_certificate_serial, certificate.getCertSerial());

        holder.a(R.id.tv_course_name, certificate.getCourseName());

        // The issue time is bound exactly as the certificate returns it, with no date formatting
        // here.
        holder.a(R.id.cetificate_issue_at, certificate.getIssueAt());

        AppCompatTextView viewCertButton = (AppCompatTextView) holder.getView(R.id.view_certificate);
        // A new CertificateClickListener holding this adapter and the current certificate is set
        // on every bind, so a recycled row's button always acts on the certificate it now shows.
        viewCertButton.setOnClickListener(new CertificateClickListener(this, certificate));
    }
}
