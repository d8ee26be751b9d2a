/*
 * ViewPager adapter that serves pages from a list of fragments and a list of tab titles passed in
 * by the caller. The page count comes from titles, so both lists must have the same length and
 * order; if fragments is shorter, getItem throws for the extra positions. destroyItem does
 * nothing, so pages that leave the offscreen range keep their fragments and views in the
 * container.
 */
package com.ixvorix.repair.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 通用的 FragmentPagerAdapter
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter
{

    /**
     * Fragments
     */
    public final List<Fragment> fragments;

    /**
     * Titles
     */
    public List<String> titles;

    /**
     * 构造
     * 
     * @param fm Fragment 管理器
     * @param titles 标题
     * @param fragments 页签
     */
    public CommonFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments)
    {
        super(fm);

        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * Skipping FragmentPagerAdapter's detach keeps every visited page alive, at the cost of
     * holding all their views in memory.
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        // Don't destroy
    }

    /**
     * 页面视图可能已被状态布局（StatusLayoutManager.wrapView）包裹，包裹层占了它在 ViewPager 中的位置
     */
    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        View page = ((Fragment) object).getView();
        // A fragment whose view is still null, for example before onCreateView, never matches any
        // page view.
        return page != null && (view == page || view == page.getParent());
    }

    @Override
    public final int getCount()
    {
        return titles.size();
    }

    @Override
    public final Fragment getItem(int position)
    {
        return this.fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position)
    {
        return titles.get(position);
    }
}
