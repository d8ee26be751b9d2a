/*
 * Applies the same top and bottom gap to every item from two mutable fields; both default to 0, so
 * no spacing is added until a caller assigns them.
 */
package com.ixvorix.repair.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 空间距
 */
public class EmptyItemDecoration extends RecyclerView.ItemDecoration
{
    public int topSpacing;

    public int bottomSpacing;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.set(0, topSpacing, 0, bottomSpacing);
    }
}
