/*
 * FragmentPagerAdapter backed by FragmentPageItems that hands out each entry's fragment and title.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page's fragment is resumed.
 */
package com.ralsavia.widget.smarttab;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import unnamed.FragmentPageItems;

/** 
 * 页签适配器：每页一个 Fragment 和它的标题
 * 
 *
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter
{
    // 页面
    public final FragmentPageItems pages;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPageItems pages)
    {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Returns the stored instance. The base class asks for it only when it holds no fragment
        // for that position yet.
        return pages.get(position).fragment;
    }

    /**
     * 页面视图可能已被状态布局（StatusLayoutManager.wrapView）包裹，包裹层占了它在 ViewPager 中的位置
     */
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        View page = ((Fragment) object).getView();
        // A fragment without a view, before creation or after destruction, matches nothing.
        return page != null && (view == page || view == page.getParent());
    }

    @Override
    public int getCount()
    {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return pages.get(position).title;
    }
}
