/*
 * Gives every RecyclerView item the same top and bottom gap, each read once in pixels from a
 * dimension resource when constructed; no horizontal gap is added and nothing is drawn.
 */
package com.ixvorix.repair.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 评论区间距
 */
public class CommentItemDecoration extends RecyclerView.ItemDecoration
{
    public final int bottomSpacing;

    public final int topSpacing;

    /**
     * 构造
     * 
     * @param context 环境
     */
    public CommentItemDecoration(Context context)
    {
        // getDimensionPixelSize rounds to whole pixels, and the result is fixed for the
        // decoration's lifetime.
        topSpacing = context.getResources().getDimensionPixelSize(2131165381);
        bottomSpacing = context.getResources().getDimensionPixelSize(2131165375);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.set(0, topSpacing, 0, bottomSpacing);
    }
}
