/*
 * Binds CourseItem entries to the same row layout the case video lists use, filling name, brief,
 * an update line built from the item's sale lesson count, the formatted view total, the charge
 * text and the cover image. Unlike the case video adapters, the update line is shown and the
 * charge text is set as is rather than through a format string.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.recyclerview.BaseViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;

import unnamed.CourseItem;
import com.bumptech.glide.RequestBuilder;
import unnamed.RepairHelper;

/**
 * 视频列表适配器
 *
 */
public class CourseAdapter extends BaseRecyclerViewAdapter
{

    public CourseAdapter(Context context, ArrayList<CourseItem> bannerList)
    {
        super(R.layout.vod_case_course_item, context, bannerList);
    }

    @Override
    public final void convert(BaseViewHolder viewHolder, int position, Object dataObj)
    {
        CourseItem item = (CourseItem)dataObj;
        String viewTotal = RepairHelper.formatCount(item.getViewTotal());
        
        viewHolder.setText(R.id.vod_course_name, item.getName() != null ? item.getName() : "");
        viewHolder.setText(R.id.vod_course_brief, item.getBrief() != null ? item.getBrief() : "");
        // The sale lesson count is the argument of the vod_course_update format string.
        viewHolder.setText(R.id.vod_course_update, mContext.getString(R.string.vod_course_update, item.getSaleLessonNum()));
        viewHolder.setText(R.id.vod_course_viewtotal, mContext.getString(R.string.vod_viewtotal, viewTotal));
        viewHolder.setText(R.id.vod_course_charge, item.getChargeText() != null ? item.getChargeText() : "");
        
        ImageView coverImgView = viewHolder.getView(R.id.vod_course_cover);
        if (!TextUtils.isEmpty(item.getCoverUrl()))
        {
            Glide.with(mContext).load(item.getCoverUrl()).placeholder(R.drawable.vod_cover_default).into(coverImgView);
        }
        else
        {
            // No cover URL means the default cover, which also clears whatever a recycled row was
            // showing.
            coverImgView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vod_cover_default));
        }
        
        // 点击事件
        viewHolder.c = f;
    }
    
}
