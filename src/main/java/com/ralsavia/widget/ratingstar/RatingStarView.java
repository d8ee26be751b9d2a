/*
 * Draws STAR_COUNT five-pointed stars in equal horizontal slots and colors the first round(rating)
 * of them. A press, drag or release maps the touch x to a star count and raises it to
 * minStarCount. It then stores the count through setRating, which clamps to 0..5 and redraws. A
 * release also calls performClick.
 */
package com.ralsavia.widget.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：画五颗星，按评分填色；可点击或滑动打分（不低于最少星数）
 */
public class RatingStarView extends View
{
    public static final int STAR_COUNT = 5;

    // 评分 0~5
    public float rating;

    // 最少星数
    public int minStarCount;

    public final Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path starPath = new Path();

    public RatingStarView(Context context)
    {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public float getRating()
    {
        return rating;
    }

    public void setRating(float rating)
    {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public void setMinStarCount(int minStarCount)
    {
        this.minStarCount = minStarCount;
        // Raising the minimum lifts a lower current rating to it at once.
        if (rating < minStarCount)
        {
            setRating(minStarCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!isEnabled())
        {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP)
        {
            float starWidth = getWidth() / (float) STAR_COUNT;
            // With a 500 px width each slot is 100 px, so x = 230 gives ceil(2.3) = 3 stars and x
            // = 0 gives 0. A zero width before layout yields 0 instead of dividing by zero.
            int stars = starWidth <= 0 ? 0 : (int) Math.ceil(event.getX() / starWidth);
            setRating(Math.max(minStarCount, stars));
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                performClick();
            }
        }
        // Consuming every event, including the down, keeps move and up events coming to this view.
        return true;
    }

    @Override
    public boolean performClick()
    {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        float starWidth = getWidth() / (float) STAR_COUNT;
        // Half of the smaller of slot width and height, shrunk by 10%: a 100 x 60 slot gives 27
        // px.
        float radius = Math.min(starWidth, getHeight()) / 2f * 0.9f;
        for (int i = 0; i < STAR_COUNT; i++)
        {
            // Math.round turns 2.5 into 3 filled stars and 2.4 into 2.
            starPaint.setColor(i < Math.round(rating) ? Color.parseColor("#ffff7626") : Color.parseColor("#ffdddddd"));
            float cx = starWidth * i + starWidth / 2f;
            float cy = getHeight() / 2f;
            starPath.reset();
            for (int p = 0; p < 10; p++)
            {
                // Ten points 36 degrees apart, starting straight up, alternate between the outer
                // radius and 45% of it to trace the star outline.
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = (p % 2 == 0) ? radius : radius * 0.45f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0)
                {
                    starPath.moveTo(x, y);
                }
                else
                {
                    starPath.lineTo(x, y);
                }
            }
            starPath.close();
            canvas.drawPath(starPath, starPaint);
        }
    }
}
