/*
 * ViewPager subclass that only adds the two usual constructors and otherwise behaves as a plain
 * ViewPager.
 */
package com.ralsavia.widget.smarttab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** 
 * 页签栏联动的 ViewPager
 * 
 *
 */
public class SlidingViewPager extends ViewPager
{
    public SlidingViewPager(Context context)
    {
        super(context);
    }

    public SlidingViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
