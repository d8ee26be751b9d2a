/*
 * View group that wraps each adapter view in a TagView and lays the wrappers out left to right. A
 * new row starts when the next wrapper would cross the right padding. setAdapter links the adapter
 * back to this layout and calls onChanged, which rebuilds every wrapper and clears the selection.
 * notifyDataChanged on the adapter reaches onChanged only after that link exists. A tap checks one
 * wrapper through select and then tells onTagClickListener. onMeasure and onLayout apply the same
 * wrapping rule, so the measured rows match the placed ones.
 */
package com.ralsavia.widget.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式标签布局：标签从左到右排列，放不下时换行；点击的标签被选中（单选），并通知标签点击监听
 */
public class TagFlowLayout extends ViewGroup
{
    /**
     * 标签点击监听
     */
    public interface c
    {
        /**
         * Receives the index of the tapped tag after select has already updated selectedPosition.
         */
        void a(int position);
    }

    public TagAdapter adapter;
    public c onTagClickListener;

    // 选中的位置，-1 为未选
    public int selectedPosition = -1;

    public TagFlowLayout(Context context)
    {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnTagClickListener(c listener)
    {
        this.onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter)
    {
        this.adapter = adapter;
        // adapter must not be null. The back link lets notifyDataChanged trigger onChanged.
        adapter.layout = this;
        onChanged();
    }

    /**
     * 按适配器重建标签
     */
    public void onChanged()
    {
        removeAllViews();
        // A rebuild forgets the previous selection.
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++)
        {
            View tag = adapter.getView(this, i);
            TagView tagView = new TagView(getContext());
            // The tag copies its drawable state from its TagView wrapper, so its selectors follow
            // the wrapper's state.
            tag.setDuplicateParentStateEnabled(true);
            // The wrapper is the direct child, so it takes over the tag's margins. This layout
            // only reads margins from its own children.
            tagView.setLayoutParams(tag.getLayoutParams() instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tag.getLayoutParams())
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tagView.addView(tag, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    select(position);
                    if (onTagClickListener != null)
                    {
                        onTagClickListener.a(position);
                    }
                }
            });
            addView(tagView);
        }
    }

    /**
     * 选中一个标签，其余取消
     */
    public void select(int position)
    {
        // All children must be TagViews, as onChanged adds them. Passing -1 or any out-of-range
        // index unchecks every tag.
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++)
        {
            ((TagView) getChildAt(i)).setChecked(i == position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width nothing wraps, and all tags share one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks only if it already holds a tag, so a tag wider than the row sits alone.
            // With maxWidth 300 and widths 120, 120 and 100, the rows are 240 and 100 wide.
            if (!unbounded && lineWidth + childWidth > maxWidth && lineWidth > 0)
            {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is only counted here, after the loop.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the result within an AT_MOST limit and uses the exact size when one is
        // given.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > getPaddingLeft() plays the role of lineWidth > 0 in onMeasure.
            if (x + childWidth > maxRight && x > getPaddingLeft())
            {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside the slot that its full width reserves.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        // onMeasure and onLayout cast every child's params to MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams()
    {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p)
    {
        return p instanceof MarginLayoutParams;
    }
}
