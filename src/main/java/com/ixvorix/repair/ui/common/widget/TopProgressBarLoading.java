package com.ixvorix.repair.ui.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网页顶部加载进度条
 */
public class TopProgressBarLoading extends View
{
    /**
     * 进度动画结束监听
     */
    public interface OnProgressEndListener
    {
        void onProgressEnd();
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // 当前进度 0~100
    public int progress;

    public ValueAnimator animator;

    public TopProgressBarLoading(Context context)
    {
        this(context, null);
    }

    public TopProgressBarLoading(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FFFF7626"));
    }

    /**
     * 直接设置进度
     */
    public void setNormalProgress(int progress)
    {
        if (animator != null)
        {
            animator.cancel();
            animator = null;
        }
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * 在给定时长内平滑走到目标进度，结束后通知监听
     */
    public void animateProgressTo(int target, int duration, final OnProgressEndListener listener)
    {
        if (animator != null)
        {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(progress, Math.max(0, Math.min(100, target)));
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                progress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter()
        {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation)
            {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                if (!canceled && listener != null)
                {
                    listener.onProgressEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
