/*
 * Draws a vertical strip of index labels, each in an equal-height slot, and maps touches to slots.
 * Touch down and move report a slot to indexChangeListener only when it differs from the last one.
 * Lifting or cancelling resets currentIndex to -1. Each change invalidates both the bar and its
 * parent so either can redraw.
 */
package com.ralsavia.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引条：竖排索引字母，按下或滑过时通知当前字母
 */
public class IndexBar extends View
{
    /**
     * 当前索引变化监听
     */
    public interface IndexChangeListener
    {
        void onIndexChanged(int index, String indexText);
    }

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public List<String> indexsList = new ArrayList<String>();
    public IndexChangeListener indexChangeListener;

    // 当前索引，-1 为未按下
    public int currentIndex = -1;

    public IndexBar(Context context)
    {
        super(context);

        textPaint.setColor(Color.parseColor("#ff666666"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setIndexsList(List<String> indexsList)
    {
        // Null becomes an empty list. A non-null list is kept by reference, not copied.
        this.indexsList = indexsList == null ? new ArrayList<String>() : indexsList;
        requestLayout();
        invalidate();
    }

    public void setIndexChangeListener(IndexChangeListener listener)
    {
        this.indexChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (indexsList.isEmpty())
        {
            // With no labels, touches are not consumed and go to other handlers.
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
        {
            currentIndex = -1;
            invalidate();
            invalidateParent();
            return true;
        }
        float itemHeight = getHeight() / (float) indexsList.size();
        // With height 260 and 26 labels, slots are 10 pixels tall, so y 57 falls in slot 5. A y
        // above the top or below the bottom clamps to the first or last slot.
        int index = Math.max(0, Math.min(indexsList.size() - 1, (int) (event.getY() / itemHeight)));
        if (index != currentIndex)
        {
            currentIndex = index;
            invalidate();
            invalidateParent();
            if (indexChangeListener != null)
            {
                indexChangeListener.onIndexChanged(index, indexsList.get(index));
            }
        }
        return true;
    }

    private void invalidateParent()
    {
        if (getParent() instanceof View)
        {
            ((View) getParent()).invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (indexsList.isEmpty())
        {
            return;
        }
        float itemHeight = getHeight() / (float) indexsList.size();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < indexsList.size(); i++)
        {
            // Centres each label vertically in its slot. Ascent is negative, so subtracting half
            // of ascent plus descent moves the baseline below the slot middle. For example, slot 0
            // of height 10 with ascent -8 and descent 2 gives baseline 8.
            float baseline = itemHeight * i + itemHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(indexsList.get(i), getWidth() / 2f, baseline, textPaint);
        }
    }
}
