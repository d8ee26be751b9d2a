/*
 * Screen with three tabs for the weekly, monthly and yearly rankings. The titles and fragments are
 * built in the same order and handed together to CommonFragmentPagerAdapter. The TabLayout is then
 * bound to the ViewPager so that tab taps and swipes stay in step.
 */
package com.ixvorix.repair.ui.vod.mylearn;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.CommonFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 大师排行榜
 */
public class LearnRankingActivity extends ToolbarActivity {
    public TabLayout tabLayout;

    public ViewPager viewPager;

    public ArrayList<String> titles;

    public ArrayList<Fragment> fragments;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_tabs);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);

        setupToolbar("大师排行榜", null, null);

        // 初始化页签数据
        titles = new ArrayList<>(3);
        // Titles must stay in the same order as the fragments below, since entry i in each list
        // describes the same page.
        titles.add("周排行榜");
        titles.add("月排行榜");
        titles.add("年排行榜");

        // 初始化页签对应的视图
        fragments = new ArrayList<>(3);
        fragments.add(new LearnWeekRankingFragment());
        fragments.add(new LearnMonthRankingFragment());
        fragments.add(new LearnYearRankingFragment());

        // 给ViewPager设置适配器
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);

        // TabLayout和ViewPager建立关系
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the
        // selection in sync both ways. Fixed mode gives the three tabs equal width.
        tabLayout.setupWithViewPager(viewPager);
    }
}
