/*
 * ViewHolder that caches child views by id in a SparseArray and reports clicks on the whole item
 * to listener c with the adapter position. The setters look views up through getView and return
 * this, so calls can be chained. a, b and setViewVisibility only forward to setText or
 * setVisibility.
 */
package com.ralsavia.widget.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.OnItemClickListener;

/** 
 * 通用 ViewHolder：缓存子视图，点击整项时回调列表项点击监听
 * 
 *
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    // 子视图缓存
    public final SparseArray<View> views = new SparseArray<View>();

    // 列表项点击监听
    public OnItemClickListener c;

    public BaseViewHolder(View itemView)
    {
        super(itemView);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        int position = getAdapterPosition();
        // Clicks while the position is NO_POSITION, such as during a pending adapter update, are
        // dropped.
        if (c != null && position != RecyclerView.NO_POSITION)
        {
            c.onItemClick(position);
        }
    }

    /**
     * 查找子视图
     * 
     * @param viewId 视图 ID
     * @return 子视图
     */
    @SuppressWarnings("unchecked")
    public final <V extends View> V getView(int viewId)
    {
        View view = views.get(viewId);
        if (view == null)
        {
            view = itemView.findViewById(viewId);
            // An id with no matching view is cached as null, so it is searched again on the next
            // call.
            views.put(viewId, view);
        }
        // The cast is unchecked: a wrong target type fails with ClassCastException where the
        // caller assigns the result.
        return (V) view;
    }

    /**
     * 设置文字
     */
    public final BaseViewHolder setText(int viewId, CharSequence text)
    {
        // viewId must name a TextView inside the item.
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public final BaseViewHolder a(int viewId, CharSequence text)
    {
        return setText(viewId, text);
    }

    /**
     * 设置可见性
     */
    public final BaseViewHolder setVisibility(int viewId, int visibility)
    {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public final BaseViewHolder setViewVisibility(int viewId, int visibility)
    {
        return setVisibility(viewId, visibility);
    }

    public final BaseViewHolder b(int viewId, int visibility)
    {
        return setVisibility(viewId, visibility);
    }
}
