/*
 * Gives every RecyclerView item the same four margins, read once from dimension resources when the
 * decoration is built. Adjacent items therefore sit apart by the sum of the facing sides: with top
 * 8px and bottom 4px, two vertically stacked items are 12px apart.
 */
package com.ixvorix.repair.ui.document.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DocumentCateItemDecoration extends RecyclerView.ItemDecoration {

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    /**
     * Each side is read once here as a whole pixel size, so the offsets stay fixed for the life of
     * this decoration.
     */
    public DocumentCateItemDecoration(Context context) {
        // 选项之间的间隔
        this.left = context.getResources().getDimensionPixelSize(2131165377);
        this.top = context.getResources().getDimensionPixelSize(2131165379);
        this.right = context.getResources().getDimensionPixelSize(2131165378);
        this.bottom = context.getResources().getDimensionPixelSize(2131165376);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(this.left, this.top, this.right, this.bottom);
    }
}
