/*
 * Spaces the reward-amount grid so every column's left and right insets add up to the same width,
 * with edgeSpace on the outer edges and horizontalSpace between columns.
 */
package com.ixvorix.repair.ui.issue.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 悬赏金额网格的间距
 *
 */
public class IssueCostItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * 左右相邻两项的间距
     */
    public int horizontalSpace;

    /**
     * 上下相邻两行的间距
     */
    public int verticalSpace;

    /**
     * 网格与边缘的间距
     */
    public int edgeSpace;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager)
        {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // For example, with spanCount 3, edgeSpace 12 and horizontalSpace 6, total is 36 and each
        // is 12. Column 0 gets left 12 and right 0, column 1 gets 6 and 6, and column 2 gets 0 and
        // 12, giving gaps of 6 and edges of 12.
        int column = position % spanCount;
        // 每列分到相同的宽度：两侧边距加上 spanCount - 1 个间距
        int total = edgeSpace * 2 + horizontalSpace * (spanCount - 1);
        int each = total / spanCount;
        outRect.left = edgeSpace + column * (horizontalSpace - each);
        outRect.right = each - outRect.left;
        // The first row gets edgeSpace above it and later rows get verticalSpace; nothing is added
        // below any row.
        outRect.top = position < spanCount ? edgeSpace : verticalSpace;
        outRect.bottom = 0;
    }
}
