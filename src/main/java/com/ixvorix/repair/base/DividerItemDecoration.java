/*
 * Draws the theme's android:listDivider drawable after each child of a RecyclerView and reserves
 * room for it. The constructor reads the drawable from the activity's theme and fixes orientation
 * to vertical. getItemOffsets then adds the divider's intrinsic height below each item, and onDraw
 * paints the drawable into exactly that gap for every visible child.
 */
package com.ixvorix.repair.base;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;

/**
 * 分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Default divider will be used
     */
    public static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    /**
     * Divider
     */
    public final Drawable divider;

    /**
     * 方向
     */
    public final int orientation;

    /**
     * 构造
     * 
     * @param activity 页面
     */
    public DividerItemDecoration(ToolbarActivity activity)
    {
        // ATTRS has a single entry, so index 0 in the returned array is listDivider.
        TypedArray styledAttributes = activity.obtainStyledAttributes(ATTRS);

        // The theme must supply listDivider, since both overrides call methods on divider with no
        // null check.
        this.divider = styledAttributes.getDrawable(0);

        // Recycling hands the TypedArray back to the system, so the drawable has to be read before
        // this call.
        styledAttributes.recycle();

        this.orientation = LinearLayoutManager.VERTICAL;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        if (this.orientation == LinearLayoutManager.VERTICAL)
        {
            // Reserving exactly the divider height below each item lets onDraw paint into that gap
            // instead of over the next item.
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        }
        else
        {
            outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        if (this.orientation == LinearLayoutManager.VERTICAL)
        {
            // Dividers span the parent's width minus its horizontal padding, not the child's own
            // width.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Example: a child with bottom 200, bottom margin 8 and a divider 2 px high gets
                // the divider from y 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + this.divider.getIntrinsicHeight();

                // Adding the child's translationY keeps the divider attached to an item while it
                // is being animated.
                top += Math.round(ViewCompat.getTranslationY(child));
                bottom += Math.round(ViewCompat.getTranslationY(child));

                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
            }
        }
        else
        {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int left = child.getRight() + params.rightMargin;
                int right = left + this.divider.getIntrinsicHeight();

                left += Math.round(ViewCompat.getTranslationX(child));
                right += Math.round(ViewCompat.getTranslationX(child));

                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
            }
        }
    }
}
