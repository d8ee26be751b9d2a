/*
 * Centred text view whose drawing is clipped to an outline built by a DotOutlineProvider given
 * this view, used as a badge showing an unread count. setUnReadCount stores the count and turns it
 * into label text; setShape stores a shape value and asks for the outline to be rebuilt, so the
 * provider can read it. Each constructor ends in initView, so the gravity and outline setup apply
 * however the view is created.
 */
package com.ixvorix.repair.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.DotOutlineProvider;

/**
 * 圆点
 */
public class DotView extends AppCompatTextView
{
    /**
     * 未阅读数量
     */
    public int unReadCount = 0;

    /**
     * 未阅读数量
     * @return 未阅读数量
     */
    public int getUnReadCount()
    {
        return unReadCount;
    }

    /**
     * 形状
     */
    public int shape = 0;

    /**
     * 构造
     * 
     * @param context 环境
     */
    public DotView(Context context)
    {
        super(context);

        initView();
    }

    /**
     * 构造
     * 
     * @param context 环境
     * @param attrs 属性
     */
    public DotView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initView();
    }

    /**
     * 构造
     * 
     * @param context 环境
     * @param attrs 属性
     * @param defStyleAttr 样式
     */
    public DotView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * 初始化视图
     */
    public final void initView()
    {
        setGravity(Gravity.CENTER);

        // 重要的，实现圆点显示
        setClipToOutline(true);
        // With clipToOutline on, anything drawn outside the outline this provider returns is cut
        // off.
        setOutlineProvider(new DotOutlineProvider(this));
    }

    /**
     * 设置未阅读数量
     * @param unReadCount 未阅读数量
     */
    public void setUnReadCount(int unReadCount)
    {
        this.unReadCount = unReadCount;

        // unReadCount keeps the raw value while the text is capped: 150 shows "99+", 7 shows "7",
        // and 0 or -3 clear the text.
        if (this.unReadCount > 99)
        {
            setText("99+");
        }
        else if (this.unReadCount > 0)
        {
            setText(String.valueOf(this.unReadCount));
        }
        else
        {
            setText("");
        }
    }

    /**
     * The width spec is passed as the height spec too, so a view measured at exactly 40 px wide is
     * also measured 40 px tall, whatever heightMeasureSpec said.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 宽高一致
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * 设置形状
     * @param shape 形状
     */
    public void setShape(int shape)
    {
        this.shape = shape;
        // invalidateOutline makes the view ask its outline provider again, so a changed shape
        // takes effect on the next outline pass.
        invalidateOutline();
    }

}
