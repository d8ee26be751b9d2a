/*
 * Draws one dot per step on a horizontal line, with the step name centered below each dot.
 * onMeasure derives the height from the circle geometry in b and the text metrics. onLayout stores
 * evenly spaced dot centers in b.circleCenterXList, and onDraw reads them back, coloring every
 * step up to and including g with DONE_COLOR. When no view p exists after layout, onLayout posts
 * an ActivityActionRunnable for this view. c() starts an endless fade on p when it is set.
 */
package com.ralsavia.widget.steps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityActionRunnable;
import unnamed.StepInfo;
import unnamed.StepsConfig;

/**
 * 步骤条：圆点连线表示各步骤，名称写在圆点下，走过的步骤橙色、未到的灰色，当前步骤（g）的圆点上叠一个闪烁的圆点
 */
public class StepsView extends FrameLayout
{
    // 闪烁周期（毫秒）
    public static int u = 800;

    /**
     * 当前步骤的动画方式
     */
    public enum a
    {
        None, Flash
    }

    // 布局
    public final StepsConfig b = new StepsConfig();

    // 当前步骤
    public int g;

    // 当前步骤的动画方式
    public a m = a.Flash;

    // 闪烁圆点颜色，Integer.MIN_VALUE 为默认（白）
    public int n = Integer.MIN_VALUE;

    // 闪烁圆点和它的容器
    public View p;
    public LinearLayout q;

    // 走过的步骤、未到的步骤的颜色
    public static final int DONE_COLOR = 0xffff7626;
    public static final int PENDING_COLOR = 0xffcccccc;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 各步骤
    public List<StepInfo> steps = new ArrayList<StepInfo>();

    public StepsView(Context context)
    {
        this(context, null);
    }

    public StepsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // FrameLayout skips onDraw by default, and all the dots and names are drawn there.
        setWillNotDraw(false);
        paint.setStrokeWidth(4);
        float density = getResources().getDisplayMetrics().density;
        b.circleRadius = 6 * density;
        // At density 2 these are 12 px and 20 px.
        b.circleCenterY = 10 * density;
        textPaint.setColor(Color.parseColor("#ff333333"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 换上新的步骤，闪烁圆点在下次排好圆点后重放到当前步骤上
     */
    public void setSteps(List<StepInfo> steps)
    {
        // The list must not be null, since onMeasure calls isEmpty on it.
        this.steps = steps;
        if (q != null)
        {
            removeView(q);
            // Clearing p lets the next onLayout post the runnable again.
            q = null;
            p = null;
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Density 2 with ascent -28 and descent 7 gives baseline 80 and height 87. No steps gives
        // height 0.
        float height = steps.isEmpty() ? 0 : nameBaseline() + textPaint.descent();
        setMeasuredDimension(getMeasuredWidth(), (int) Math.ceil(height));
    }

    /**
     * 步骤名称的基线：圆点下留出一个半径
     */
    private float nameBaseline()
    {
        // The text top sits at 2 * circleCenterY + circleRadius, so the gap under the dot equals
        // circleCenterY.
        return b.circleCenterY * 2 + b.circleRadius - textPaint.ascent();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        b.circleCenterXList.clear();
        int count = steps.size();
        for (int i = 0; i < count; i++)
        {
            // Each step gets an equal slot with its dot in the middle: 4 steps over 400 px give
            // 50, 150, 250 and 350.
            b.circleCenterXList.add((right - left) * (i + 0.5f) / count);
        }
        if (p == null && g < count)
        {
            // Posting defers the work until after this layout pass.
            post(new ActivityActionRunnable(23, this));
        }
    }

    /**
     * 当前步骤圆点开始闪烁
     */
    public final void c()
    {
        if (p == null)
        {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1f, 0.2f);
        animation.setDuration(u);
        animation.setRepeatMode(Animation.REVERSE);
        // Each fade from 1 to 0.2 takes u ms and then reverses, so one full pulse lasts 1600 ms
        // with the default u.
        animation.setRepeatCount(Animation.INFINITE);
        p.startAnimation(animation);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int count = b.circleCenterXList.size();
        float baseline = nameBaseline();
        for (int i = 0; i < count; i++)
        {
            float x = b.circleCenterXList.get(i);
            // The line into step i takes step i's color, so the segment reaching the current step
            // is already DONE_COLOR.
            paint.setColor(i <= g ? DONE_COLOR : PENDING_COLOR);
            if (i > 0)
            {
                canvas.drawLine(b.circleCenterXList.get(i - 1), b.circleCenterY, x, b.circleCenterY, paint);
            }
            // Drawn after the line, so the dot covers the line's end.
            canvas.drawCircle(x, b.circleCenterY, b.circleRadius, paint);
            canvas.drawText(steps.get(i).getName(), x, baseline, textPaint);
        }
    }
}
