/*
 * Item decoration that gives every RecyclerView item the same margins on all four sides, read once
 * from dimension resources. Offsets add up per item, so two neighbouring items are separated by
 * right plus left pixels, and the first and last items also get outer margins.
 */
package com.ixvorix.repair.ui.vod.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;

/**
 * VOD分类项装饰器
 *
 */
public class VodCateItemDecoration extends RecyclerView.ItemDecoration {
    public final int left;

    public final int right;

    public final int top;

    public final int bottom;

    public VodCateItemDecoration(FragmentActivity activity) {
        super();

        // getDimensionPixelSize turns the dimension into whole pixels for the current display. The
        // values are read once here and stay fixed for the decoration's lifetime.
        this.left = activity.getResources().getDimensionPixelSize(R.dimen.video_category_margin_left);
        this.top = activity.getResources().getDimensionPixelSize(R.dimen.video_category_margin_top);
        this.right = activity.getResources().getDimensionPixelSize(R.dimen.video_category_margin_right);
        this.bottom = activity.getResources().getDimensionPixelSize(R.dimen.video_category_margin_bottom);
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The same rectangle is used whatever the item's position or view type.
        outRect.set(left, top, right, bottom);
    }
}
