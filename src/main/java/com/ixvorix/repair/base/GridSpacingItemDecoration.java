/*
 * Splits a fixed spacing across the columns of a grid, working from each item's adapter position
 * and the span count, so every column loses the same width. With includeEdge the outer edges and
 * the top of the first row also get the full spacing; without it, spacing sits only between items.
 */
package com.ixvorix.repair.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid 布局间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration
{
    public final int spanCount;

    public final int spacing;

    public final boolean includeEdge;

    /**
     * 构造
     * 
     * @param spanCount 列数
     * @param spacing 间距
     * @param includeEdge 是否包含边缘
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge)
    {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.spanCount;

        if (this.includeEdge)
        {
            // Example with spanCount 3 and spacing 30: left/right become 30/10, 20/20 and 10/30,
            // so each column loses 40 px and each gap between columns is 30 px; the division is on
            // integers.
            outRect.left = this.spacing - column * this.spacing / this.spanCount;
            outRect.right = (column + 1) * this.spacing / this.spanCount;

            // Only the first row gets top spacing while every row gets bottom spacing, so the
            // vertical gaps are also one spacing each.
            if (position < this.spanCount)
            {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
        }
        else
        {
            // Example with spanCount 3 and spacing 30: left/right become 0/20, 10/10 and 20/0, so
            // each column loses 20 px and each gap is 30 px.
            outRect.left = column * this.spacing / this.spanCount;
            outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
            // Top spacing goes on every row but the first, which gives a single spacing between
            // rows.
            if (position >= this.spanCount)
            {
                outRect.top = this.spacing;
            }
        }
    }
}
