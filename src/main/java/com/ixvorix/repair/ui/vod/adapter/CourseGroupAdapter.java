/*
 * Shows course groups in a grouped RecyclerView list. Every group gets a header row with its title
 * and a "more" link, no footer, and one child row per entry in the group's courses list. Row
 * counts come straight from the group list and from each group's courses, so neither may be null.
 * The header's "more" link opens the course list screen with a query chosen by the group's type,
 * but only after setOnMoreClick has supplied a listener. Each child row shows one course's name,
 * brief, sale and view counts, charge text and cover image.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ralsavia.widget.fragment.BaseFragment;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vod.course.CourseListActivity;
import com.ixvorix.repair.ui.vod.fragment.CourseRecommendFragment;

import unnamed.CategoryItem;
import unnamed.ChargeType;
import unnamed.CourseGroup;
import unnamed.CourseItem;
import unnamed.CourseQuery;
import unnamed.MoreClickListener;
import unnamed.RepairHelper;

public class CourseGroupAdapter extends GroupedRecyclerViewAdapter<CourseGroup>
{

    /**
     * Null until setOnMoreClick is called, and while null, tapping "more" in a header does
     * nothing. The header click casts it to MoreClickListener to reach a fragment, so any other
     * implementation of the interface fails with a ClassCastException on tap.
     */
    private OnMoreClickListener onMoreClick;

    public CourseGroupAdapter(Context context)
    {
        super(context);
    }

    @Override
    public int getGroupCount()
    {
        return getGroups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        CourseGroup group = getGroups().get(groupPosition);
        // The child count is the size of the group's courses list, so a group with an empty list
        // shows only its header.
        return group.courses.size();
    }

    @Override
    public boolean hasHeader(int groupPosition)
    {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition)
    {
        // No group has a footer, so the footer layout and footer binding below are never used to
        // build rows.
        return false;
    }

    @Override
    public int getHeaderLayout(int groupPosition)
    {
        return R.layout.repair_vod_group_header;
    }

    @Override
    public int getFooterLayout(int groupPosition)
    {
        return 0;
    }

    @Override
    public int getChildLayout(int groupPosition)
    {
        return R.layout.adapter_course_item;
    }

    @Override
    public void onBindHeaderViewHolder(HelperRecyclerViewHolder holder, int groupPosition, CourseGroup group)
    {
        holder.setText(R.id.tv_name, group.title);

        TextView moreView = (TextView) holder.getView(R.id.tv_more);
        moreView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Nothing is opened when no listener is set or when the group's title is null or
                // empty.
                if (onMoreClick != null)
                {
                    BaseFragment fragment = ((MoreClickListener) onMoreClick).fragment;
                    if (!TextUtils.isEmpty(group.title))
                    {
                        CategoryItem category = new CategoryItem();
                        // The category passed to the list screen always has id -1 and a fixed
                        // display name.
                        category.id = -1;
                        category.name = "\u8bfe\u7a0b\u5217\u8868";

                        // 根据分组类型构造查询条件
                        int type = group.type;
                        // The group type picks the query. Type 2 gives createQuery(1, 0), type 3
                        // gives createQuery(0, VIP member charge value), and every other type,
                        // including 0, gives createQuery(0, 0).
                        CourseQuery query = type == 2 ? CourseRecommendFragment.createQuery(1, 0)
                                : type == 3 ? CourseRecommendFragment.createQuery(0, ChargeType.VIP_MEMBER.getValue())
                                : CourseRecommendFragment.createQuery(0, 0);

                        FragmentActivity activity = fragment.b;
                        Bundle bundle = new Bundle();
                        // CourseListActivity receives both objects as Serializable extras under
                        // the keys category and findMoreRequest, so those keys must match the ones
                        // it reads.
                        bundle.putSerializable("category", category);
                        bundle.putSerializable("findMoreRequest", query);
                        RepairHelper.startActivityWithExtras(activity, CourseListActivity.class, bundle, Boolean.FALSE);
                    }
                }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(HelperRecyclerViewHolder holder, int groupPosition, CourseGroup group)
    {

    }

    @Override
    public void onBindChildViewHolder(HelperRecyclerViewHolder holder, int groupPosition, int childPosition, CourseGroup group)
    {
        CourseItem course = group.courses.get(childPosition);

        // The view total goes through RepairHelper.formatCount before it fills the view count
        // string resource.
        String viewCount = RepairHelper.formatCount(course.getViewTotal());

        // 课程名称
        String courseName = course.getName();
        // A null name, brief or charge text is replaced by an empty string, so a recycled row
        // never keeps text from the course it showed before.
        if (null == courseName)
        {
            courseName = "";
        }
        holder.setText(R.id.lesson_name, courseName);

        // 课程简介
        String brief = course.getBrief();
        if (null == brief)
        {
            brief = "";
        }

        holder.setText(R.id.lesson_brief, brief);

        // The sale lesson number is passed directly as the format argument of the sell count
        // string.
        holder.setText(R.id.sell_num, mContext.getString(R.string.repair_lesson_sell_num_text, course.getSaleLessonNum()));

        holder.setText(R.id.view_num, mContext.getString(R.string.repair_lesson_view_num_text, viewCount));

        // 收费类型
        String chargeText = course.getChargeText();
        if (null == chargeText)
        {
            chargeText = "";
        }
        holder.setText(R.id.charge, chargeText);

        // 课程封面图片
        ImageView coverImage = (ImageView) holder.getView(R.id.course_image);
        // Both branches set an image, so a recycled row without a cover URL shows the default
        // background instead of an earlier course's cover.
        if (!TextUtils.isEmpty(course.getCoverUrl()))
        {
            Glide.with(mContext).load(course.getCoverUrl()).into(coverImage);
        }
        else
        {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.cover_default_bg);
            coverImage.setImageDrawable(drawable);
        }
    }

    public OnMoreClickListener getOnMoreClick()
    {
        return onMoreClick;
    }

    public void setOnMoreClick(OnMoreClickListener onMoreClick)
    {
        this.onMoreClick = onMoreClick;
    }

    public interface OnMoreClickListener
    {
    }
}
