/*
 * Shows two swipeable tabs of the user's relationship lists, the following list first and the
 * follower list second, under a toolbar titled with the following label. The titles and fragments
 * are kept in parallel lists whose indexes must match, since both go to the pager adapter in the
 * same order.
 */
package com.ixvorix.repair.ui.my.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.CommonFragmentPagerAdapter;
import com.ixvorix.repair.ui.my.fragment.MyFollowerListFragment;
import com.ixvorix.repair.ui.my.fragment.MyFollowingListFragment;

import java.util.ArrayList;

public class MyAttentionActivity extends ToolbarActivity
{
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ArrayList<String> titles;
    public ArrayList<Fragment> fragments;
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention);
        LinearLayout contentLayout = findViewById(R.id.my_attention_content);
        tabLayout = findViewById(R.id.my_attention_tabs);
        viewPager = findViewById(R.id.my_attention_pager);
        setToolbarTitleRes(R.string.my_home_btn_my_following);
        // The first title reuses the toolbar's string. Keep each title at the same index as its
        // fragment below.
        titles = new ArrayList<>(2);
        titles.add(getString(R.string.my_home_btn_my_following));
        titles.add(getString(R.string.my_home_btn_my_ttention));
        fragments = new ArrayList<>(2);
        fragments.add(new MyFollowingListFragment());
        fragments.add(new MyFollowerListFragment());
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // Fixed mode spreads the tabs across the width. setupWithViewPager runs after the adapter
        // is set, so the tabs are built from its pages.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
    }
}
