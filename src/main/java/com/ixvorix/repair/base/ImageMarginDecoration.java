/*
 * Adds a right gap plus top and bottom gaps to every item, each read once in pixels from a
 * dimension resource; the left side gets none.
 */
package com.ixvorix.repair.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 图片间距
 */
public class ImageMarginDecoration extends RecyclerView.ItemDecoration
{
    public final int bottomSpacing;

    public final int topSpacing;

    public final int rightSpacing;

    /**
     * 构造
     * @param context 环境
     */
    public ImageMarginDecoration(Context context)
    {
        // The right gap reads the same resource that CommentItemDecoration uses for its top gap,
        // and the bottom gap reads the same resource as its bottom gap.
        rightSpacing = context.getResources().getDimensionPixelSize(2131165381);
        topSpacing = context.getResources().getDimensionPixelSize(2131165382);
        bottomSpacing = context.getResources().getDimensionPixelSize(2131165375);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.set(0, topSpacing, rightSpacing, bottomSpacing);
    }
}
