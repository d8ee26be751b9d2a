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

import unnamed.StepsConfig;

/**
 * 步骤条：圆点连线表示各步骤，当前步骤（g）的圆点上叠一个闪烁的圆点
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

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepsView(Context context)
    {
        this(context, null);
    }

    public StepsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#ffff7626"));
        paint.setStrokeWidth(4);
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
        animation.setRepeatCount(Animation.INFINITE);
        p.startAnimation(animation);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int count = b.circleCenterXList.size();
        for (int i = 0; i < count; i++)
        {
            float x = b.circleCenterXList.get(i);
            if (i > 0)
            {
                canvas.drawLine(b.circleCenterXList.get(i - 1), b.circleCenterY, x, b.circleCenterY, paint);
            }
            canvas.drawCircle(x, b.circleCenterY, b.circleRadius, paint);
        }
    }
}
