/*
 * ViewHolder for the grouped adapter that looks up each child view once by id and caches it. It
 * offers chainable setters that all go through getView.
 */
package com.ralsavia.widget.groupedadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** 
 * 分组列表的 ViewHolder：缓存子视图并提供常用设置
 * 
 *
 */
public class HelperRecyclerViewHolder extends RecyclerView.ViewHolder
{
    // 子视图缓存
    public final SparseArray<View> views = new SparseArray<View>();

    public HelperRecyclerViewHolder(View itemView)
    {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public final <V extends View> V getView(int viewId)
    {
        // A hit returns the cached view. A miss calls findViewById and stores the result under the
        // id, so later calls skip the tree search.
        View view = views.get(viewId);
        if (view == null)
        {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type compiles, but fails with
        // ClassCastException where the result is used.
        return (V) view;
    }

    /**
     * Each setter returns this so calls can be chained, as in holder.setText(...).setVisible(...).
     */
    public final HelperRecyclerViewHolder setText(int viewId, CharSequence text)
    {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public final HelperRecyclerViewHolder setTextColor(int viewId, int color)
    {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    /**
     * Resolves colorRes to a color through the item view's context before applying it.
     */
    public final HelperRecyclerViewHolder setTextColorRes(int viewId, int colorRes)
    {
        ((TextView) getView(viewId)).setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    public final HelperRecyclerViewHolder setBackgroundColor(int viewId, int color)
    {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /**
     * 显示或隐藏（隐藏时不占位）
     */
    public final HelperRecyclerViewHolder setVisible(int viewId, boolean visible)
    {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public final HelperRecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener)
    {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
