/*
 * Vertical GridLayoutManager that works out its own size from its children instead of taking the
 * parent's, so a grid can wrap its content. onMeasure fetches each adapter position from the
 * recycler, measures it, records its size plus margins in the shared measuredSize array and
 * returns the view to the recycler. It then adds one item's size for each row, or each column when
 * horizontal, and takes the first item's size for the other dimension. A dimension whose spec is
 * EXACTLY keeps the size the parent gave.
 */
package com.ixvorix.repair.base;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid 布局管理器
 */
public class FullyGridLayoutManager extends GridLayoutManager
{
    /**
     * Holds the last measured item's width and height including margins; a position that throws,
     * or lies beyond the state's item count, reuses the previous item's values.
     */
    public final int[] measuredSize = new int[2];

    public final RecyclerView.State tempState = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount)
    {
        super(context, spanCount, RecyclerView.VERTICAL, false);
    }

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec)
    {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;

        // The loop runs over the adapter's item count, but only positions below
        // state.getItemCount() are measured.
        final int count = this.getItemCount();
        final int spanCount = this.getSpanCount();

        for (int i = 0; i < count; i++)
        {
            int pos = i;
            int measureSpec = View.MeasureSpec.makeMeasureSpec(pos, View.MeasureSpec.UNSPECIFIED);
            int spec = View.MeasureSpec.makeMeasureSpec(pos, View.MeasureSpec.UNSPECIFIED);

            if (i < state.getItemCount())
            {
                try
                {
                    View view = recycler.getViewForPosition(i);
                    if (view != null)
                    {
                        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                        int childWidthSpec = ViewGroup.getChildMeasureSpec(measureSpec,
                                getPaddingLeft() + getPaddingRight(), p.width);
                        int childHeightSpec = ViewGroup.getChildMeasureSpec(spec,
                                getPaddingTop() + getPaddingBottom(), p.height);
                        // Under UNSPECIFIED parent specs a fixed-size or WRAP_CONTENT child
                        // reports its own set or natural size.
                        view.measure(childWidthSpec, childHeightSpec);

                        this.measuredSize[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                        this.measuredSize[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                        // Each view goes back to the recycler right after measuring so the layout
                        // pass can reuse it.
                        recycler.recycleView(view);
                    }
                }
                catch (Throwable e)
                {
                    // A failure is logged, and that position still counts toward the totals below
                    // using the previous measuredSize values.
                    Log.e("Repair", "Measure failed.", e);
                }
            }

            if (this.getOrientation() == RecyclerView.HORIZONTAL)
            {
                if (i % spanCount == 0)
                {
                    // 第一列，累加width
                    width = width + measuredSize[0];
                }
                if (i == 0)
                {
                    // 第一个元素，取其高度
                    height = measuredSize[1];
                }
            }
            else
            {
                // Example with spanCount 3 and 7 items each 100 px tall: positions 0, 3 and 6
                // start rows, so height is 300 and width is item 0's width.
                if (i % spanCount == 0)
                {
                    // 第一行，累加height
                    height = height + measuredSize[1];
                }
                if (i == 0)
                {
                    // 第一个元素，取其宽度
                    width = measuredSize[0];
                }
            }

        }

        // With an EXACTLY spec the parent's size wins; with AT_MOST or UNSPECIFIED the summed
        // content size is used as it is, even if it is larger than an AT_MOST limit.
        this.setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);
    }
}
