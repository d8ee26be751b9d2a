/*
 * Shows a course as collapsible chapters, each listing its lessons, with one lesson highlighted as
 * selected. Expansion is tracked by chapter id in expandChapterIds, not by position.
 * getChildrenCount reports 0 for a chapter whose id is absent, and that is what collapses it. A
 * header tap toggles the id and then sends an animated insert or remove notification. setGroups
 * marks every chapter it receives as expanded before passing the list to the base adapter.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CourseChapter;
import unnamed.Lesson;
import unnamed.RepairHelper;

/**
 * Chapters with id -1 get no header, so they show only their lessons.
 */
public class CourseChapterAdapter extends GroupedRecyclerViewAdapter<CourseChapter>
{
    
    /**
     * Both colors are resolved once in the constructor and reused on every lesson bind.
     */
    private int defaultNameColor = 0;
    
    private int selectedNameColor = 0;
    
    /**
     * -1 means no lesson is highlighted, as long as no lesson has that id.
     */
    private int selectedLessonId = -1;
    
    /**
     * Holds the ids of expanded chapters; ids stay here even after their chapter leaves the group
     * list.
     */
    private List<Integer> expandChapterIds = new ArrayList<Integer>(10);
    
    /**
     * 构造函数
     * 
     * @param mContext
     */
    public CourseChapterAdapter(Context mContext)
    {
        super(mContext);
        
        defaultNameColor = this.mContext.getResources().getColor(R.color.vod_color_light_black);
        selectedNameColor = this.mContext.getResources().getColor(R.color.vod_color_orange);
        
        this.setOnHeaderClickListener(new OnHeaderClickListener()
        {
            
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, Object group)
            {
                // The group is looked up again by position rather than through the untyped group
                // argument.
                CourseChapter chapter = getGroups().get(groupPosition);
                
                int chapterId = chapter.getId();
                if (!expandChapterIds.contains(chapterId))
                {
                    // The id is added before the notification so that getChildrenCount already
                    // returns the lesson count when the insert animation runs.
                    expandChapterIds.add(chapterId);
                    
                    expandGroup(groupPosition, true);
                }
                else
                {
                    // Integer.valueOf is required: remove(int) would delete by index, not remove
                    // the chapter id.
                    expandChapterIds.remove(Integer.valueOf(chapterId));
                    
                    // The id is removed before notifying, so getChildrenCount returns 0. For
                    // example, with chapters 5 and 7 both expanded, tapping 7's header drops 7,
                    // and group 1 then reports no children.
                    collapseGroup(groupPosition, true);
                }
            }
        });
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#getGroupCount()
     */
    @Override
    public int getGroupCount()
    {
        return this.getGroups().size();
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#hasHeader(int)
     */
    @Override
    public boolean hasHeader(int groupPosition)
    {
        CourseChapter chapter = this.getGroups().get(groupPosition);
        
        // id 为 -1 的章节不显示标题
        if (chapter.getId() == -1)
        {
            // With no header, such a chapter cannot be toggled by tapping. It stays expanded
            // because setGroups adds its id.
            return false;
        }
        
        return true;
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#hasFooter(int)
     */
    @Override
    public boolean hasFooter(int groupPosition)
    {
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#getHeaderLayout(int)
     */
    @Override
    public int getHeaderLayout(int viewType)
    {
        return R.layout.vod_expendable_header_item_layout;
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#getFooterLayout(int)
     */
    @Override
    public int getFooterLayout(int viewType)
    {
        return 0;
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#onBindHeaderViewHolder(com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder, int, java.lang.Object)
     */
    @Override
    public void onBindHeaderViewHolder(HelperRecyclerViewHolder holder, int groupPosition, CourseChapter chapter)
    {
        holder.setText(R.id.vod_expendable_item_title, chapter.getName());
        // A blank chapter name hides the title view but keeps the header row and its indicator.
        holder.setVisible(R.id.vod_expendable_item_title, !RepairHelper.isBlank(chapter.getName()));
        
        ImageView imageView = holder.getView(R.id.vod_expendable_item_indicator);
        // The expand icon shows while collapsed and the collapse icon while expanded, so it
        // reflects the action a tap would take.
        boolean idExpand = this.isExpand(groupPosition);
        if (!idExpand)
        {
            imageView.setImageDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.vod_expendable_item_expand));
        }
        else
        {
            imageView.setImageDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.vod_expendable_item_collapse));
        }
        
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#onBindFooterViewHolder(com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder, int, java.lang.Object)
     */
    @Override
    public void onBindFooterViewHolder(HelperRecyclerViewHolder holder, int groupPosition, CourseChapter group)
    {
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#getChildrenCount(int)
     */
    @Override
    public int getChildrenCount(int groupPosition)
    {
        // This is the only place expansion affects layout: a collapsed chapter reports no lesson
        // rows.
        if (!isExpand(groupPosition))
        {
            return 0;
        }
        
        CourseChapter group = this.getGroups().get(groupPosition);
        List<Lesson> lessons = group.getLessons();
        // A null lesson list counts as empty rather than failing.
        if (lessons == null)
        {
            return 0;
        }
        
        return lessons.size();
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#getChildLayout(int)
     */
    @Override
    public int getChildLayout(int viewType)
    {
        return R.layout.vod_course_lesson_item_layout;
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#setGroups(java.util.List)
     */
    @Override
    public boolean setGroups(List<CourseChapter> groups)
    {
        // A null list becomes empty. Every incoming chapter id is then added if absent, so each
        // call re-expands all chapters, including ones the user had collapsed.
        groups = RepairHelper.nullToEmptyList(groups);
        for (CourseChapter chapter : groups)
        {
            if (!expandChapterIds.contains(chapter.getId()))
            {
                expandChapterIds.add(chapter.getId());
            }
        }
        
        return super.setGroups(groups);
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#onBindChildViewHolder(com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder, int, int, java.lang.Object)
     */
    @Override
    public void onBindChildViewHolder(HelperRecyclerViewHolder holder, int groupPosition, int childPosition, CourseChapter group)
    {
        // Only reached when getChildrenCount returned a positive count, so the lesson list is
        // non-null here.
        Lesson lesson = group.getLessons().get(childPosition);
        
        TextView nameTV = holder.getView(R.id.vod_lesson_item_name);
        holder.setText(R.id.vod_lesson_item_name, lesson.getName());
        // The name and duration both switch to the selected color when this lesson's id matches
        // selectedLessonId.
        if (lesson.getId() == selectedLessonId)
        {
            nameTV.setTextColor(selectedNameColor);
        }
        else
        {
            nameTV.setTextColor(defaultNameColor);
        }
        
        TextView durationTV = holder.getView(R.id.vod_lesson_item_duration);
        durationTV.setTextColor(lesson.getId() == selectedLessonId ? selectedNameColor : defaultNameColor);
        
        durationTV.setText(lesson.getDurationText() != null ? lesson.getDurationText() : "");
        
        // Trial lessons show the trial marker. Viewable lessons show no marker. All others show
        // the viewer marker, and trial takes precedence over viewable.
        if (lesson.isTrial())
        {
            holder.setVisible(R.id.vod_lesson_item_trial, true);
            holder.setVisible(R.id.vod_lesson_item_viewer, false);
        }
        else if (lesson.isViewable())
        {
            holder.setVisible(R.id.vod_lesson_item_trial, false);
            holder.setVisible(R.id.vod_lesson_item_viewer, false);
        }
        else
        {
            holder.setVisible(R.id.vod_lesson_item_trial, false);
            holder.setVisible(R.id.vod_lesson_item_viewer, true);
        }
        
        ImageView viewerImgView = holder.getView(R.id.vod_lesson_item_point);
        // The point image is set in both branches so a recycled row does not keep another lesson's
        // checked state.
        if (lesson.getId() == selectedLessonId)
        {
            viewerImgView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vod_slide_point_checked));
        }
        else
        {
            viewerImgView.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.vod_slide_point_default));
        }
    }
    
    /**
     * 章节是否展开
     * 
     * @param groupPosition
     * @return
     */
    public boolean isExpand(int groupPosition)
    {
        // Looks up by id, so the answer follows the chapter even if its position changes.
        CourseChapter groupName = this.getGroups().get(groupPosition);
        return expandChapterIds.contains(groupName.getId());
    }
    
    /**
     * 展开章节
     * 
     * @param groupPosition
     */
    public void expandGroup(int groupPosition)
    {
        // Refreshes without changing expandChapterIds; callers must add the id first or nothing
        // expands.
        this.expandGroup(groupPosition, false);
    }
    
    /**
     * 展开章节
     * 
     * @param groupPosition
     * @param animate
     */
    public void expandGroup(int groupPosition, boolean animate)
    {
        if (animate)
        {
            // Children are inserted first, then the group is changed so the header's indicator is
            // rebound.
            this.notifyChildrenInserted(groupPosition);
            this.changeGroup(groupPosition);
        }
        else
        {
            this.notifyDataSetChanged();
        }
    }
    
    /**
     * 收缩章节
     *
     * @param groupPosition
     */
    public void collapseGroup(int groupPosition)
    {
        // Like expandGroup, this only refreshes; the id must already be removed from
        // expandChapterIds.
        this.collapseGroup(groupPosition, false);
    }
    
    /**
     * 收缩章节
     *
     * @param groupPosition
     * @param animate
     */
    public void collapseGroup(int groupPosition, boolean animate)
    {
        if (animate)
        {
            // Removal is reported before the group change, matching the order used when expanding.
            this.notifyChildrenRemoved(groupPosition);
            this.changeGroup(groupPosition);
        }
        else
        {
            this.notifyDataSetChanged();
        }
    }
    
    public int getSelectedLessonId()
    {
        return selectedLessonId;
    }
    
    public void setSelectedLessonId(int selectedLessonId)
    {
        // A full refresh repaints every visible lesson, since the old and new selections may sit
        // in any chapter.
        this.selectedLessonId = selectedLessonId;
        
        this.notifyDataSetChanged();
    }
    
}
