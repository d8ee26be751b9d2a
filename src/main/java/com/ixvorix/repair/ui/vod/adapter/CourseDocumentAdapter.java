/*
 * Lists lesson documents as collapsible groups, each showing the names of its documents. Open
 * groups are tracked by group id in expandIds. getChildrenCount returns 0 for an id that is not
 * present, which hides that group's rows. A header tap toggles the id and sends an animated insert
 * or remove notification. setGroups opens every group it receives.
 */
package com.ixvorix.repair.ui.vod.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder;
import com.ixvorix.repair.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.LessonDocument;
import unnamed.ProductItem;
import unnamed.RepairHelper;

/**
 * Groups with id -1 have no header, so their documents appear without a title row.
 */
public class CourseDocumentAdapter extends GroupedRecyclerViewAdapter<LessonDocument>
{
    /**
     * Ids of expanded groups; entries from earlier group lists remain here.
     */
    private List<Integer> expandIds = new ArrayList<Integer>(10);
    
    /**
     * 构造函数
     * 
     * @param mContext
     */
    public CourseDocumentAdapter(Context mContext)
    {
        super(mContext);
        
        this.setOnHeaderClickListener(new OnHeaderClickListener()
        {
            
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, Object group)
            {
                // The group is found by position in the current list, not through the untyped
                // group argument.
                LessonDocument document = getGroups().get(groupPosition);
                int chapterId = document.getId();
                if (!expandIds.contains(chapterId))
                {
                    // The id must be added before expandGroup so the insert notification sees the
                    // full document count.
                    expandIds.add(chapterId);
                    
                    expandGroup(groupPosition, true);
                }
                else
                {
                    // Integer.valueOf selects remove(Object); remove(int) would treat the id as a
                    // list index.
                    expandIds.remove(Integer.valueOf(chapterId));
                    
                    // After removal getChildrenCount returns 0. For example, group id 3 with 4
                    // documents drops from 4 rows to 0.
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
        LessonDocument chapter = this.getGroups().get(groupPosition);
        
        // id 为 -1 的分组不显示标题
        if (chapter.getId() == -1)
        {
            // A group without a header has no tap target, so it stays expanded once setGroups adds
            // its id.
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
    public void onBindHeaderViewHolder(HelperRecyclerViewHolder holder, int groupPosition, LessonDocument document)
    {
        holder.setText(R.id.vod_expendable_item_title, document.getName());
        // A blank name hides the title text; the header and its indicator still show.
        holder.setVisible(R.id.vod_expendable_item_title, !RepairHelper.isBlank(document.getName()));
        
        ImageView imageView = holder.getView(R.id.vod_expendable_item_indicator);
        // The expand icon appears while collapsed, the collapse icon while expanded.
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
    public void onBindFooterViewHolder(HelperRecyclerViewHolder holder, int groupPosition, LessonDocument group)
    {
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#getChildrenCount(int)
     */
    @Override
    public int getChildrenCount(int groupPosition)
    {
        // Expansion works only through this count: a closed group has no child rows.
        if (!isExpand(groupPosition))
        {
            return 0;
        }
        
        LessonDocument group = this.getGroups().get(groupPosition);
        List<ProductItem> documents = group.getDocuments();
        // A null document list counts as empty.
        if (documents == null)
        {
            return 0;
        }
        
        return documents.size();
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#getChildLayout(int)
     */
    @Override
    public int getChildLayout(int viewType)
    {
        return R.layout.vod_course_document_item_layout;
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#setGroups(java.util.List)
     */
    @Override
    public boolean setGroups(List<LessonDocument> groups)
    {
        // A null list becomes empty, and every incoming group id is added, so each call opens all
        // groups again, including ones the user had closed.
        groups = RepairHelper.nullToEmptyList(groups);
        for (LessonDocument chapter : groups)
        {
            if (!expandIds.contains(chapter.getId()))
            {
                expandIds.add(chapter.getId());
            }
        }
        
        return super.setGroups(groups);
    }
    
    /* (non-Javadoc)
     * @see com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter#onBindChildViewHolder(com.ralsavia.widget.groupedadapter.HelperRecyclerViewHolder, int, int, java.lang.Object)
     */
    @Override
    public void onBindChildViewHolder(HelperRecyclerViewHolder holder, int groupPosition, int childPosition, LessonDocument group)
    {
        // Only called for a positive child count, so the document list is non-null; each row shows
        // just the ProductItem's name.
        ProductItem lesson = group.getDocuments().get(childPosition);
        
        holder.setText(R.id.vod_document_item_name, lesson.getName());
    }
    
    /**
     * 分组是否展开
     * 
     * @param groupPosition
     * @return
     */
    public boolean isExpand(int groupPosition)
    {
        // Looks up by id, so expansion stays with the group if its position changes.
        LessonDocument groupName = this.getGroups().get(groupPosition);
        return expandIds.contains(groupName.getId());
    }
    
    /**
     * 展开章节
     * 
     * @param groupPosition
     */
    public void expandGroup(int groupPosition)
    {
        // Only refreshes everything; expandIds must already contain the id for rows to appear.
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
            // Children are inserted, then the group is changed to rebind the header icon.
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
        // Refresh only; the id must already be gone from expandIds.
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
            // Removal is notified first, then the header is rebound to show the expand icon.
            this.notifyChildrenRemoved(groupPosition);
            this.changeGroup(groupPosition);
        }
        else
        {
            this.notifyDataSetChanged();
        }
    }
    
}
