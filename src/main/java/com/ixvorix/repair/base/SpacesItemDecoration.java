/*
 * Sets the left, right and bottom offsets to 0 for every item and the top offset to 0 only for
 * adapter position 0.
 */
package com.ixvorix.repair.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 空间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration
{
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.left = 0;
        outRect.right = 0;
        outRect.bottom = 0;

        int position = parent.getChildAdapterPosition(view);
        // For every other position, top keeps whatever value outRect already held when it was
        // passed in.
        if (position == 0)
        {
            outRect.top = 0;
        }
    }
}
