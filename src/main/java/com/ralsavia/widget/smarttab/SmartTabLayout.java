/*
 * Horizontal scroll view holding tabStrip, a row with one tab per page of the attached pager's
 * adapter. setViewPager builds the tabs from tabProvider when it is set, or else from
 * createTabView, and makes each tab click set the pager's current item. It also registers a
 * listener that calls selectTab on page selection and forwards every pager event to
 * onPageChangeListener. selectTab marks the chosen tab and redraws, and onDraw paints a 2dp
 * indicator under it. tabProvider must be set before setViewPager, since it is read only while
 * building tabs.
 */
package com.ralsavia.widget.smarttab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** 
 * 与 ViewPager 联动的页签栏：点击页签切换页面，滑动页面时选中对应页签并在其下画指示条
 * 
 *
 */
public class SmartTabLayout extends HorizontalScrollView
{
    /**
     * 自定义页签视图
     */
    public interface g
    {
        /**
         * Called once per page with tabStrip as container. setViewPager then gives the returned
         * view a weighted layout and its own click listener, replacing any it had.
         */
        View a(ViewGroup container, int position, PagerAdapter adapter);
    }

    // 页签容器
    public final LinearLayout tabStrip;

    // 指示条画笔
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewPager viewPager;
    public g tabProvider;
    public ViewPager.OnPageChangeListener onPageChangeListener;
    public int selectedPosition;
    private ViewPager.OnPageChangeListener pageListener;

    public SmartTabLayout(Context context)
    {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setHorizontalScrollBarEnabled(false);
        // Stretches tabStrip to the viewport width so the weighted tabs can fill it.
        setFillViewport(true);
        // Lets onDraw, which paints the indicator, run for this view group.
        setWillNotDraw(false);

        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorPaint.setColor(Color.parseColor("#ffff7626"));
    }

    public void setCustomTabView(g provider)
    {
        this.tabProvider = provider;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener)
    {
        this.onPageChangeListener = listener;
    }

    /**
     * 默认页签：居中的标题文字
     */
    public TextView createTabView(CharSequence title)
    {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    public void setViewPager(ViewPager pager)
    {
        // Detaches the old listener so a previous pager no longer moves this bar's selection.
        if (viewPager != null && pageListener != null)
        {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = pager;
        tabStrip.removeAllViews();
        // Without an adapter, no tabs or listener are set up; call again once the pager has one.
        if (pager == null || pager.getAdapter() == null)
        {
            return;
        }

        pageListener = new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                if (onPageChangeListener != null)
                {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position)
            {
                selectTab(position);
                if (onPageChangeListener != null)
                {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                if (onPageChangeListener != null)
                {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);

        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
        {
            View tabView = tabProvider == null ? createTabView(adapter.getPageTitle(i)) : tabProvider.a(tabStrip, i, adapter);
            // Zero width with weight 1 splits the strip equally: three tabs in 300 px get 100 px
            // each.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Reads the field at click time, i.e. the pager most recently passed to
                    // setViewPager.
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tabView, lp);
        }
        // The pager fires no selection event for the page it already shows, so the first tab state
        // is set here.
        selectTab(pager.getCurrentItem());
    }

    public void selectTab(int position)
    {
        selectedPosition = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++)
        {
            // Selected state lets selector drawables and text colors on the tab views react.
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // getChildAt returns null for a position outside the strip, for example when there are no
        // tabs, and then no indicator is drawn.
        View tab = tabStrip.getChildAt(selectedPosition);
        if (tab != null)
        {
            float thickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
            // Spans the tab from its left to its right edge along the bottom. At density 3 it is 6
            // px thick.
            canvas.drawRect(tab.getLeft(), getHeight() - thickness, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
