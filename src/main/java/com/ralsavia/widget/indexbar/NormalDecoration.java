/*
 * Item decoration that, for each list position starting a new section, reserves headerHeight
 * pixels above the item and paints a title band in that gap. The title comes from a(position),
 * which by default delegates to getSectionTitle and yields null here. getItemOffsets and onDraw
 * both ask isFirstInSection, so the space and the band are decided by the same test.
 */
package com.ralsavia.widget.indexbar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组标题装饰：列表项的分组标题（如首字母）与上一项不同时，在它上方画一条标题栏
 * 
 * 子类在 a 或 getSectionTitle 里给出位置的分组标题，无标题返回 null。
 */
public class NormalDecoration extends RecyclerView.ItemDecoration
{
    public final Paint backgroundPaint = new Paint();
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 标题栏高度（px）
    public int headerHeight = 72;

    public NormalDecoration()
    {
        backgroundPaint.setColor(Color.parseColor("#fff5f5f6"));
        textPaint.setColor(Color.parseColor("#ff666666"));
        textPaint.setTextSize(36);
    }

    public String a(int position)
    {
        return getSectionTitle(position);
    }

    public String getSectionTitle(int position)
    {
        return null;
    }

    /**
     * 该位置是否是一组的第一项
     */
    public final boolean isFirstInSection(int position)
    {
        String title = a(position);
        if (title == null)
        {
            return false;
        }
        // Titles A, A, B mark positions 0 and 2. A titled item after an untitled one also starts a
        // section.
        return position == 0 || !title.equals(a(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInSection(position))
        {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !isFirstInSection(position))
            {
                continue;
            }
            int bottom = child.getTop();
            // The band fills the top inset left by getItemOffsets, from child.getTop() -
            // headerHeight up to the child's top, between the parent's horizontal paddings.
            c.drawRect(parent.getPaddingLeft(), bottom - headerHeight, parent.getWidth() - parent.getPaddingRight(), bottom, backgroundPaint);
            // With the defaults the baseline is top - 36 + 12, i.e. 24 px above the item.
            c.drawText(a(position), parent.getPaddingLeft() + 40, bottom - headerHeight / 2f + textPaint.getTextSize() / 3f, textPaint);
        }
    }
}
