/*
 * Hosts an IndexBar pinned to the right edge and, while the bar's currentIndex points into its
 * indexsList, paints a circle with that entry's text at the center of this layout. The bar starts
 * 24dp wide and full height. onSizeChanged then resizes it to indexBarHeightRatio of the layout
 * height. dispatchDraw draws the children first, so the circle sits on top of them.
 */
package com.ralsavia.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * 靠右的字母索引条，按住时在中间的圆里显示当前字母
 */
public class IndexLayout extends FrameLayout
{
    public final IndexBar indexBar;
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 索引条高度占本布局高度的比例
    public float indexBarHeightRatio = 1f;

    public float circleRadius = 100f;

    public IndexLayout(Context context)
    {
        this(context, null);
    }

    public IndexLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setWillNotDraw(false);
        circlePaint.setColor(Color.parseColor("#99000000"));
        letterPaint.setColor(Color.WHITE);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, getResources().getDisplayMetrics()));

        indexBar = new IndexBar(context);
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        // Gravity keeps the bar on the right edge, and vertically centered once its height shrinks
        // below the layout's.
        addView(indexBar, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    public IndexBar getIndexBar()
    {
        return indexBar;
    }

    public void setIndexBarHeightRatio(float ratio)
    {
        this.indexBarHeightRatio = ratio;
        requestLayout();
    }

    public void setCircleRadius(float radius)
    {
        this.circleRadius = radius;
        invalidate();
    }

    public void setCircleColor(int color)
    {
        circlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        LayoutParams lp = (LayoutParams) indexBar.getLayoutParams();
        // The ratio is applied to the bar only here. For h = 1000 and a ratio of 0.8 the bar gets
        // 800 px, leaving 100 px above and below it.
        lp.height = (int) (h * indexBarHeightRatio);
        indexBar.setLayoutParams(lp);
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);

        // Any index outside 0..size-1 draws no circle.
        if (indexBar.currentIndex >= 0 && indexBar.currentIndex < indexBar.indexsList.size())
        {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            canvas.drawCircle(cx, cy, circleRadius, circlePaint);
            Paint.FontMetrics fm = letterPaint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centers the glyphs vertically:
            // with ascent -30 and descent 8 it lands at cy + 11.
            canvas.drawText(indexBar.indexsList.get(indexBar.currentIndex), cx, cy - (fm.ascent + fm.descent) / 2f, letterPaint);
        }
    }
}
