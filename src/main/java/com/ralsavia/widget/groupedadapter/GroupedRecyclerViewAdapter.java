/*
 * Flattens a list of groups into one RecyclerView list, where each group takes an optional header
 * row, then its children, then an optional footer row. Subclasses supply the counts, the header
 * and footer flags, the layouts and the bind calls. Each position mapping is recomputed on every
 * call by summing countGroupItem over earlier groups, so nothing is cached and lookups take time
 * linear in the group count. getItemViewType classifies a flat position and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder resolves the group and child indices, attaches
 * the click listener for that kind of row and delegates to the subclass bind method.
 */
package com.ralsavia.widget.groupedadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.R;

import java.util.ArrayList;
import java.util.List;

/** 
 * 分组 RecyclerView 适配器：每组依次是可选的组头、子项和可选的组尾
 * 
 *
 * @param <T> 组数据类型
 */
public abstract class GroupedRecyclerViewAdapter<T> extends RecyclerView.Adapter<HelperRecyclerViewHolder>
{
    /**
     * The view types are the resource ids themselves, not the integer values stored in those
     * resources.
     */
    public static final int TYPE_HEADER = R.integer.grouped_type_header;
    public static final int TYPE_FOOTER = R.integer.grouped_type_footer;
    public static final int TYPE_CHILD = R.integer.grouped_type_child;

    /**
     * 组头点击监听
     */
    public interface OnHeaderClickListener
    {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, Object group);
    }

    /**
     * 组尾点击监听
     */
    public interface OnFooterClickListener
    {
        void onFooterClick(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, Object group);
    }

    /**
     * 子项点击监听
     */
    public interface OnChildClickListener
    {
        void onChildClick(GroupedRecyclerViewAdapter adapter, HelperRecyclerViewHolder holder, int groupPosition, int childPosition, Object group);
    }

    // 上下文
    public final Context mContext;

    // 组数据
    public final List<T> groups = new ArrayList<T>();

    public OnHeaderClickListener onHeaderClickListener;
    public OnFooterClickListener onFooterClickListener;
    public OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context)
    {
        this.mContext = context;
    }

    public GroupedRecyclerViewAdapter(Context context, List<T> groups)
    {
        this(context);

        if (groups != null)
        {
            // The list's elements are copied in, so later changes to the caller's list do not
            // reach the adapter.
            this.groups.addAll(groups);
        }
    }

    /**
     * Counts come from the subclass and are not tied to groups.size(). onBindViewHolder still
     * reads groups by index, so every group index counted here must exist in groups.
     */
    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(HelperRecyclerViewHolder holder, int groupPosition, T group);

    public abstract void onBindFooterViewHolder(HelperRecyclerViewHolder holder, int groupPosition, T group);

    public abstract void onBindChildViewHolder(HelperRecyclerViewHolder holder, int groupPosition, int childPosition, T group);

    public List<T> getGroups()
    {
        return groups;
    }

    public T getGroup(int groupPosition)
    {
        return groups.get(groupPosition);
    }

    /**
     * 替换组数据并刷新
     * 
     * @return 是否有数据
     */
    public boolean setGroups(List<T> list)
    {
        // Passing the adapter's own list skips the clear, which would otherwise empty it before
        // copying. A null list clears all groups.
        if (list != groups)
        {
            groups.clear();
            if (list != null)
            {
                groups.addAll(list);
            }
        }
        notifyDataChanged();
        // Returns whether groups holds anything, not whether getGroupCount is positive.
        return !groups.isEmpty();
    }

    /**
     * 追加组数据并刷新
     */
    public void addGroups(List<T> list)
    {
        if (list != null)
        {
            groups.addAll(list);
        }
        notifyDataChanged();
    }

    public void notifyDataChanged()
    {
        notifyDataSetChanged();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener)
    {
        this.onHeaderClickListener = listener;
    }

    public void setOnFooterClickListener(OnFooterClickListener listener)
    {
        this.onFooterClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener)
    {
        this.onChildClickListener = listener;
    }

    /**
     * 一组占的项数
     */
    public int countGroupItem(int groupPosition)
    {
        // For example, a group with a header, two children and a footer occupies four rows.
        int count = getChildrenCount(groupPosition);
        if (hasHeader(groupPosition))
        {
            count++;
        }
        if (hasFooter(groupPosition))
        {
            count++;
        }
        return count;
    }

    /**
     * 组的第一项在列表里的位置
     */
    public int getPositionForGroup(int groupPosition)
    {
        int position = 0;
        // Sums the rows of all earlier groups. With groups of 4 and 3 rows, group 1 starts at
        // position 4 and group 2 at 7.
        for (int i = 0; i < groupPosition; i++)
        {
            position += countGroupItem(i);
        }
        return position;
    }

    /**
     * 列表位置所在的组
     */
    public int getGroupPositionForPosition(int position)
    {
        int count = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++)
        {
            count += countGroupItem(i);
            // With groups of 4 and 3 rows, position 5 fails 5 < 4 and passes 5 < 7, so it lies in
            // group 1. Positions past the end give -1.
            if (position < count)
            {
                return i;
            }
        }
        return -1;
    }

    /**
     * 列表位置在组内的子项位置
     */
    public int getChildPositionForPosition(int groupPosition, int position)
    {
        // Continuing that case, group 1 starts at 4, so position 5 is child 1 if the group has no
        // header and child 0 if it has one.
        int child = position - getPositionForGroup(groupPosition);
        if (hasHeader(groupPosition))
        {
            child--;
        }
        return child;
    }

    /**
     * 刷新一组
     */
    public void changeGroup(int groupPosition)
    {
        // Covers the group's header, children and footer in one range.
        notifyItemRangeChanged(getPositionForGroup(groupPosition), countGroupItem(groupPosition));
    }

    /**
     * 一组的子项已插入（展开）
     */
    public void notifyChildrenInserted(int groupPosition)
    {
        // Call only after getChildrenCount already reports the new children. Inserted rows start
        // right after the header, if any, and nothing is sent for zero children.
        int start = getPositionForGroup(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
        int count = getChildrenCount(groupPosition);
        if (count > 0)
        {
            notifyItemRangeInserted(start, count);
        }
    }

    /**
     * 一组的子项已移除（收起）
     */
    public void notifyChildrenRemoved(int groupPosition)
    {
        // Refreshes the whole list rather than a range, since getChildrenCount no longer reports
        // how many rows went.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // Total row count, which is 7 for the groups of 4 and 3 rows above.
        int count = 0;
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++)
        {
            count += countGroupItem(i);
        }
        return count;
    }

    /**
     * 列表是网格时，组头和组尾占满一行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
        {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
            {
                @Override
                public int getSpanSize(int position)
                {
                    // Children take one cell while headers and footers take the whole row. With
                    // span count 3, a header spans 3 and children sit three to a row. Only a
                    // GridLayoutManager present at attach time gets this lookup.
                    return getItemViewType(position) == TYPE_CHILD ? 1 : manager.getSpanCount();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // position must be below getItemCount. For a group of header, two children and footer
        // starting at 0, position 0 is the header, 3 the footer, and 1 and 2 are children.
        int groupPosition = getGroupPositionForPosition(position);
        int start = getPositionForGroup(groupPosition);
        if (hasHeader(groupPosition) && position == start)
        {
            return TYPE_HEADER;
        }
        // The footer is the group's last row: start plus its row count minus one.
        if (hasFooter(groupPosition) && position == start + countGroupItem(groupPosition) - 1)
        {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public HelperRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        int layoutId;
        if (viewType == TYPE_HEADER)
        {
            layoutId = getHeaderLayout(viewType);
        }
        else if (viewType == TYPE_FOOTER)
        {
            layoutId = getFooterLayout(viewType);
        }
        else
        {
            layoutId = getChildLayout(viewType);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new HelperRecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final HelperRecyclerViewHolder holder, int position)
    {
        final int groupPosition = getGroupPositionForPosition(position);
        final T group = groups.get(groupPosition);
        int viewType = getItemViewType(position);

        if (viewType == TYPE_HEADER)
        {
            // Listeners are set again on every bind because holders are recycled across rows of
            // different groups and kinds.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (onHeaderClickListener != null)
                    {
                        // groupPosition and group are captured at this bind, so they stay correct
                        // only until the data changes and the row is rebound.
                        onHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, groupPosition, group);
                    }
                }
            });
            onBindHeaderViewHolder(holder, groupPosition, group);
        }
        else if (viewType == TYPE_FOOTER)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (onFooterClickListener != null)
                    {
                        onFooterClickListener.onFooterClick(GroupedRecyclerViewAdapter.this, holder, groupPosition, group);
                    }
                }
            });
            onBindFooterViewHolder(holder, groupPosition, group);
        }
        else
        {
            final int childPosition = getChildPositionForPosition(groupPosition, position);
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (onChildClickListener != null)
                    {
                        onChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, groupPosition, childPosition, group);
                    }
                }
            });
            onBindChildViewHolder(holder, groupPosition, childPosition, group);
        }
    }
}
