package com.ralsavia.widget.smarttab;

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
        return pages.get(position).fragment;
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
