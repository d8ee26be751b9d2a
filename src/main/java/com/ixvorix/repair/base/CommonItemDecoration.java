/*
 * Paints a solid bar in a colour resource above every list item except adapter position 0.
 * getItemOffsets runs for each item before onDraw and, for any non-header item, writes the shared
 * dividerHeight field that onDraw then uses as the bar height. Until such an item has been laid
 * out the height stays 0, so the drawn rectangles have no height.
 */
package com.ixvorix.repair.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 普通间距
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration
{
    public final Paint dividerPaint;

    public float dividerHeight;

    /**
     * 构造
     *
     * @param context 环境
     */
    public CommonItemDecoration(Context context)
    {
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(ContextCompat.getColor(context, 2131099845));
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);

        // 非表头项加入间距
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition != 0)
        {
            // Only one pixel is reserved above the item, while the bar drawn in onDraw is
            // dividerHeight tall and reaches upward past that pixel.
            outRect.top = 1;
            dividerHeight = 20.0f;
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        super.onDraw(c, parent, state);

        // 上下布局用到的循环
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0)
            {
                // 表头的间距不需要画线
                continue;
            }

            // 画布的范围
            float top = child.getTop() - dividerHeight;
            float left = parent.getPaddingLeft();
            float bottom = child.getTop();
            float right = parent.getWidth() - parent.getPaddingRight();

            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
