/*
 * Draws a filled bar from the left edge whose width is progress percent of the view width.
 * setNormalProgress jumps straight to a value and cancels any running animation. animateTo runs a
 * ValueAnimator from the current progress to a target, redraws on each step, and calls the
 * listener when it ends. Both animateProgressTo overloads go through animateTo, and one adapts
 * OnProgressEndListener to ProgressFinishListener.
 */
package com.ixvorix.repair.ui.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网页顶部的加载进度条
 *
 */
public class TopProgressBarLoading extends View
{
    /**
     * 进度动画结束的回调
     */
    public interface OnProgressEndListener
    {
        void onProgressEnd();
    }

    /**
     * 进度动画完成的回调
     */
    public interface ProgressFinishListener
    {
        void onProgressFinished();
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 当前进度，0 到 100
     */
    public int progress;

    /**
     * The running animation, if any; each new animation or direct set cancels it first.
     */
    public ValueAnimator animator;

    public TopProgressBarLoading(Context context)
    {
        this(context, null);
    }

    public TopProgressBarLoading(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setColor(0xFFFF7626);
    }

    /**
     * 直接显示进度
     */
    public void setNormalProgress(int newProgress)
    {
        if (animator != null)
        {
            animator.cancel();
            animator = null;
        }
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        progress = Math.max(0, Math.min(100, newProgress));
        invalidate();
    }

    /**
     * 平滑滚动到指定进度，结束后回调
     */
    public void animateTo(int target, long duration, final ProgressFinishListener listener)
    {
        // Cancelling an Android animator also delivers onAnimationEnd, so the previous animation's
        // listener still fires.
        if (animator != null)
        {
            animator.cancel();
        }
        // Starts from the current progress, so a new animation continues from where a cancelled
        // one stopped; the target is passed through as given.
        animator = ValueAnimator.ofInt(progress, target);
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
            @Override
            public void onAnimationEnd(Animator animation)
            {
                if (listener != null)
                {
                    listener.onProgressFinished();
                }
            }
        });
        animator.start();
    }

    public void animateProgressTo(int target, long duration, ProgressFinishListener listener)
    {
        animateTo(target, duration, listener);
    }

    /**
     * The listener is called without a null check, so callers of this overload pass a non-null
     * one.
     */
    public void animateProgressTo(int target, long duration, final OnProgressEndListener listener)
    {
        animateTo(target, duration, new ProgressFinishListener()
        {
            @Override
            public void onProgressFinished()
            {
                listener.onProgressEnd();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // For example, width 400 and progress 25 give a bar 100 pixels wide; dividing by 100f
        // keeps fractional widths.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
