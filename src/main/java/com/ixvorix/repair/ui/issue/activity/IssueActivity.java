/*
 * Hosts four issue lists as tabs over a ViewPager. onCreate builds the tab titles and fragments in
 * matching order, hands both to CommonFragmentPagerAdapter and then links the TabLayout to the
 * pager. The publish button opens IssueNewActivity with request code 3330. When that returns
 * result 3340, onActivityResult selects the first tab and reloads the latest-issues fragment held
 * in latestListFragment. The search view opens IssueSearchActivity without waiting for a result.
 */
package com.ixvorix.repair.ui.issue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsavia.widget.activity.ImmersionBarActivity;
import com.ixvorix.repair.base.CommonFragmentPagerAdapter;
import com.ixvorix.repair.base.GenericListFragment;
import com.ixvorix.repair.ui.issue.fragment.IssueClosedListFragment;
import com.ixvorix.repair.ui.issue.fragment.IssueLatestListFragment;
import com.ixvorix.repair.ui.issue.fragment.IssueRewardListFragment;
import com.ixvorix.repair.ui.issue.fragment.MasterRankingListFragment;

import java.util.ArrayList;

import unnamed.LoadMode;

public class IssueActivity extends ImmersionBarActivity
{
    public AppCompatTextView publishButton;
    public AppCompatTextView searchView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ArrayList titles;
    public ArrayList fragments;
    /**
     * Same instance as the first entry of fragments, kept so a publish result can refresh it
     * directly.
     */
    public IssueLatestListFragment latestListFragment;

    @Override
    public final void onActivityResult(int n, int n2, Intent intent)
    {
        super.onActivityResult(n, n2, intent);
        // Both codes must match; any other request or result, such as a cancelled publish, leaves
        // the lists untouched.
        if (n == 3330 && n2 == 3340) {
            // Tab 0 is the latest list because its fragment and title are added first in onCreate.
            this.tabLayout.getTabAt(0).select();
            // reload the latest list from the top after a new issue was published
            GenericListFragment fragment = this.latestListFragment;
            fragment.loadType = LoadMode.PullDownToRefresh;
            // Clears the end-of-data flag so paging can continue after the reload; loadData then
            // runs with the pull-down mode set just before.
            fragment.refreshLayout.setNoMoreData(false);
            fragment.loadData();
        }
    }

    public void onClickBack(View view)
    {
        this.finish();
    }

    public void onClickRightButton(View view)
    {
        Intent intent = new Intent(this, IssueNewActivity.class);
        // Request code 3330 is the one onActivityResult checks.
        this.startActivityForResult(intent, 3330);
    }

    public void onClickSearchView(View view)
    {
        Intent intent = new Intent(this, IssueSearchActivity.class);
        this.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        this.setContentView(2131492945);
        this.publishButton = (AppCompatTextView)this.findViewById(2131297911);
        this.searchView = (AppCompatTextView)this.findViewById(2131297912);
        this.tabLayout = (TabLayout)this.findViewById(2131297725);
        this.viewPager = (ViewPager)this.findViewById(2131298540);
        this.searchView.setText((CharSequence)"\u641c\u7d22\u95ee\u9898");
        this.publishButton.setText((CharSequence)"+ \u63d0\u95ee");
        // Titles and fragments are added index by index in the same order and passed together to
        // the pager adapter.
        this.titles = new ArrayList(4);
        this.titles.add("\u6700\u65b0\u63d0\u95ee");
        this.titles.add("\u6709\u60ac\u8d4f");
        this.titles.add("\u5df2\u89e3\u51b3");
        this.titles.add("\u5927\u5e08\u699c");
        this.latestListFragment = new IssueLatestListFragment();
        this.fragments = new ArrayList(4);
        this.fragments.add(this.latestListFragment);
        this.fragments.add(new IssueRewardListFragment());
        this.fragments.add(new IssueClosedListFragment());
        this.fragments.add(new MasterRankingListFragment());
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(this.getSupportFragmentManager(), this.titles, this.fragments);
        this.viewPager.setAdapter(adapter);
        // Mode 1 is TabLayout.MODE_FIXED, so the four tabs share the bar width instead of
        // scrolling.
        this.tabLayout.setTabMode(1);
        // Called after setAdapter so the tabs are built from the adapter already on the pager.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }
}
