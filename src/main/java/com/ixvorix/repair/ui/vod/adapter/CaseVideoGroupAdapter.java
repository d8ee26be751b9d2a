/*
 * Shows case videos in titled groups: every group has a header row with a "more" link, no footer,
 * and one course row per item. Tapping "more" builds a category with id -1 and a course filter
 * chosen by the group's type. Both go into a Bundle that opens CaseVideoListActivity from the
 * fragment held by the registered more-click listener. The listener must be set through
 * setOnMoreClick before a tap does anything.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.fragment.BaseFragment;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoListActivity;
import com.ixvorix.repair.ui.vod.fragment.CaseVideoRecommendFragment;

import unnamed.CaseVideoItem;
import unnamed.CategoryItem;
import unnamed.ChargeType;
import unnamed.CourseFilter;
import com.bumptech.glide.RequestBuilder;
import unnamed.CaseVideoMoreClickListener;
import unnamed.RepairHelper;
import unnamed.VideoGroup;

/**
 * Groups come from the base adapter's getGroups(); each VideoGroup supplies title, type and items.
 */
public class CaseVideoGroupAdapter extends GroupedRecyclerViewAdapter<VideoGroup>
{
    /**
     * 更多点击监听器
     * 
     */
    public interface MoreClickListener
    {
    }
    
    /**
     * Null until setOnMoreClick is called; while null, taps on "more" are ignored. The click
     * handler casts it to CaseVideoMoreClickListener to reach its fragment, so that is the type it
     * must have.
     */
    private MoreClickListener onMoreClick;
    
    /**
     * 构造函数
     * 
     * @param mContext
     */
    public CaseVideoGroupAdapter(Context mContext)
    {
        super(mContext);
    }
    
    @Override
    public int getGroupCount()
    {
        return this.getGroups().size();
    }
    
    @Override
    public int getChildrenCount(int groupPosition)
    {
        VideoGroup group = this.getGroups().get(groupPosition);
        // group.items must not be null, as its size is read directly.
        return group.items.size();
    }
    
    @Override
    public boolean hasHeader(int groupPosition)
    {
        // Every group has a header, so each group's title and "more" link always appear.
        return true;
    }
    
    @Override
    public boolean hasFooter(int groupPosition)
    {
        return false;
    }
    
    @Override
    public int getHeaderLayout(int viewType)
    {
        return R.layout.vod_group_header_item_layout;
    }
    
    @Override
    public int getFooterLayout(int viewType)
    {
        // Footers are disabled in hasFooter, so this layout id 0 is never inflated.
        return 0;
    }
    
    @Override
    public int getChildLayout(int viewType)
    {
        // Reuses the row layout of CaseVideoAdapter and CourseAdapter, so the view ids bound below
        // match theirs.
        return R.layout.vod_case_course_item;
    }
    
    @Override
    public void onBindHeaderViewHolder(HelperRecyclerViewHolder holder, int groupPosition, final VideoGroup group)
    {
        holder.setText(R.id.vod_group_header_name, group.title);
        
        TextView moreTV = holder.getView(R.id.vod_group_header_more);
        // The listener captures the group being bound, so a recycled header always acts on its
        // current group.
        moreTV.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                if (onMoreClick != null)
                {
                    
                    BaseFragment fragment = ((CaseVideoMoreClickListener)onMoreClick).fragment;
                    
                    // A group with an empty title ignores taps on "more", even when a listener is
                    // set.
                    if (!TextUtils.isEmpty(group.title))
                    {
                        // 构造分类项
                        CategoryItem category = new CategoryItem();
                        // The id -1 and fixed name label the opened list; they do not come from
                        // any server category.
                        category.id = -1;
                        category.name = "案例列表";
                        
                        CourseFilter findMoreRequest = null;
                        // Group type picks the filter: type 2 gives buildFilter(1, 0), type 3
                        // gives buildFilter(0, VIP_MEMBER's value), and any other type gives
                        // buildFilter(0, 0).
                        if (group.type == 2)
                        {
                            findMoreRequest = CaseVideoRecommendFragment.buildFilter(1, 0);
                        }
                        else if (group.type == 3)
                        {
                            findMoreRequest = CaseVideoRecommendFragment.buildFilter(0, ChargeType.VIP_MEMBER.getValue());
                        }
                        else
                        {
                            findMoreRequest = CaseVideoRecommendFragment.buildFilter(0, 0);
                        }
                        
                        // Both objects are stored as Serializable under the keys "category" and
                        // "findMoreRequest".
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("category", category);
                        bundle.putSerializable("findMoreRequest", findMoreRequest);
                        // The activity is started from the listener's fragment's activity, so that
                        // fragment must be attached when the tap happens.
                        RepairHelper.startActivityWithExtras(fragment.activity, CaseVideoListActivity.class, bundle, Boolean.FALSE);
                    }
                }
            }
        });
    }
    
    @Override
    public void onBindFooterViewHolder(HelperRecyclerViewHolder holder, int groupPosition, VideoGroup groupName)
    {
    }
    
    @Override
    public void onBindChildViewHolder(HelperRecyclerViewHolder holder, int groupPosition, int childPosition, VideoGroup group)
    {
        // Same binding as CaseVideoAdapter.convert, except that the update line is hidden with
        // setVisible(false).
        CaseVideoItem item = group.items.get(childPosition);
        String viewTotal = RepairHelper.formatCount(item.getViewTotal());
        
        holder.setText(R.id.vod_course_name, item.getName() != null ? item.getName() : "");
        holder.setText(R.id.vod_course_brief, item.getBrief() != null ? item.getBrief() : "");
        holder.setVisible(R.id.vod_course_update, false);
        holder.setText(R.id.vod_course_viewtotal, mContext.getString(R.string.vod_viewtotal, viewTotal));
        holder.setText(R.id.vod_course_charge, mContext.getString(R.string.vod_case_charge, item.getChargeText() != null ? item.getChargeText() : ""));
        
        ImageView coverImgView = holder.getView(R.id.vod_course_cover);
        if (!TextUtils.isEmpty(item.getCoverUrl()))
        {
            Glide.with(mContext).load(item.getCoverUrl()).placeholder(R.drawable.vod_cover_default).into(coverImgView);
        }
        else
        {
            coverImgView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vod_cover_default));
        }
    }
    
    public MoreClickListener getOnMoreClick()
    {
        return onMoreClick;
    }
    
    /**
     * Replaces any earlier listener; passing null turns the "more" links off.
     */
    public void setOnMoreClick(MoreClickListener onMoreClick)
    {
        this.onMoreClick = onMoreClick;
    }
}
