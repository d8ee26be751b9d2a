/*
 * A WebView that measures itself to its full content height, so an enclosing scrolling layout does
 * the scrolling.
 */
package com.ralsavia.widget.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 高度随内容撑开的 WebView（放在滚动布局里时不自己滚动）
 */
public class AutoHeightWebView extends WebView
{
    public AutoHeightWebView(Context context)
    {
        super(context);
    }

    public AutoHeightWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, and AT_MOST lets the
        // content height win up to that bound.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
