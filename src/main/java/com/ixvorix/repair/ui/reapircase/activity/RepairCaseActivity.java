/*
 * Shows the repair-case home screen as three tabbed case lists in a ViewPager, with a search entry
 * and an add button. onCreate pairs each tab title with a list fragment, hands both lists to a
 * CommonFragmentPagerAdapter and binds the TabLayout to the pager. The add button starts the
 * new-case screen for a result. When that result comes back with the expected code,
 * onActivityResult switches to the first tab and makes the latest-cases fragment reload from the
 * top.
 */
package com.ixvorix.repair.ui.reapircase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsavia.widget.activity.ImmersionBarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.CommonFragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.reapircase.fragment.RepairCaseChoiceListFragment;
import com.ixvorix.repair.ui.reapircase.fragment.RepairCaseHotListFragment;
import com.ixvorix.repair.ui.reapircase.fragment.RepairCaseLatestListFragment;

import java.util.ArrayList;

import unnamed.LoadMode;

/**
 * 维修案例
 */
public class RepairCaseActivity extends ImmersionBarActivity
{
    public AppCompatTextView addButton;

    public AppCompatTextView searchView;

    public TabLayout tabLayout;

    public ViewPager viewPager;

    public ArrayList<Fragment> fragments;

    public ArrayList<String> titles;

    /**
     * Kept in its own field as well as in the fragments list, so onActivityResult can reach its
     * load mode, refresh layout and loadData directly.
     */
    public RepairCaseLatestListFragment latestFragment;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_repair_case);

        this.addButton = findViewById(R.id.addButton);
        this.searchView = findViewById(R.id.searchView);
        this.tabLayout = findViewById(R.id.tabLayout);
        this.viewPager = findViewById(R.id.viewPager);

        this.searchView.setText("搜索维修案例");
        this.addButton.setText("+ 新增");

        // Titles and fragments are matched by index, and tab order follows list order. The first
        // pair must stay the latest-cases list, because onActivityResult selects tab 0 and reloads
        // latestFragment.
        this.titles = new ArrayList<>(3);
        this.titles.add("最新案例");
        this.titles.add("热门案例");
        this.titles.add("严选案例");

        this.latestFragment = new RepairCaseLatestListFragment();

        this.fragments = new ArrayList<>(3);
        this.fragments.add(this.latestFragment);
        this.fragments.add(new RepairCaseHotListFragment());
        this.fragments.add(new RepairCaseChoiceListFragment());

        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), this.titles,
                this.fragments);
        this.viewPager.setAdapter(adapter);

        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tabs are built from the pager's adapter, so the adapter has to be set on the pager
        // before this call.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on request 9310, the code onClickRightButton uses, and only when the result
        // code is 9350. Any other result is ignored.
        if (requestCode == 9310 && resultCode == 9350)
        {
            TabLayout.Tab latestTab = this.tabLayout.getTabAt(0);
            latestTab.select();

            // Sets pull-down mode and clears the no-more-data flag before reloading. Without this,
            // load-more could stay blocked by an earlier end-of-list state.
            this.latestFragment.loadType = LoadMode.PullDownToRefresh;
            this.latestFragment.refreshLayout.setNoMoreData(false);

            this.latestFragment.loadData();
        }
    }

    /**
     * 返回
     */
    public void onClickBack(View view)
    {
        finish();
    }

    /**
     * 新增维修案例
     */
    public void onClickRightButton(View view)
    {
        Intent intent = new Intent(this, RepairCaseNewActivity.class);
        // 9310 is the request code that onActivityResult checks before refreshing the latest tab.
        startActivityForResult(intent, 9310);
    }

    /**
     * 搜索维修案例
     */
    public void onClickSearchView(View view)
    {
        Intent intent = new Intent(this, RepairCaseSearchActivity.class);
        // Started without a request code, so nothing on this screen changes when search closes.
        startActivity(intent);
    }
}
