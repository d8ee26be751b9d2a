/*
 * Builds the community home tab: a two-cell module grid above a tab strip whose pager holds three
 * child list fragments. onCreateView only inflates and caches the three views, and onViewCreated
 * then builds the pager pages, links the tabs to the pager and fills the grid. A tap on a grid
 * cell reaches onItemClick through the adapter's listener; the module's type decides which
 * activity is started.
 */
package com.ixvorix.repair.ui.community.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.CommonFragmentPagerAdapter;
import com.ixvorix.repair.ui.article.fragment.ArticleLatestListFragment;
import com.ixvorix.repair.ui.community.adapter.CommunityModuleAdapter;
import com.ixvorix.repair.ui.document.widget.DocumentCateItemDecoration;
import com.ixvorix.repair.ui.issue.activity.IssueActivity;
import com.ixvorix.repair.ui.issue.fragment.IssueLatestListFragment;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseActivity;
import com.ixvorix.repair.ui.reapircase.fragment.RepairCaseChoiceListFragment;

import java.util.ArrayList;

import unnamed.CollectionUtils;
import unnamed.CommunityModule;
import unnamed.OnItemClickListener;

public class CommunityHomeTabFragment extends Fragment implements OnItemClickListener
{
    public RecyclerView recyclerView;
    
    public TabLayout tabLayout;
    
    public ViewPager viewPager;
    
    public ArrayList<String> titles;
    
    public ArrayList<Fragment> fragments;
    
    public CommunityModuleAdapter moduleAdapter;
    
    
    /**
     * onCreateView
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The root is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        View rootView = inflater.inflate(2131493080, container, false);
        
        // The views are kept in fields because onViewCreated and onItemClick use them after this
        // method returns.
        this.recyclerView = rootView.findViewById(2131297365);
        this.tabLayout = rootView.findViewById(2131297723);
        this.viewPager = rootView.findViewById(2131298538);
        
        return rootView;
    }
    
    /**
     * After done
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        
        // The titles are listed in the same order as the fragments below, so the first title sits
        // beside the latest-questions fragment, and so on for all three.
        this.titles = new ArrayList<>(3);
        this.titles.add("最新提问");
        this.titles.add("热门文章");
        this.titles.add("严选案例");
        
        this.fragments = new ArrayList<>(4);
        this.fragments.add(new IssueLatestListFragment());
        this.fragments.add(new ArticleLatestListFragment());
        this.fragments.add(new RepairCaseChoiceListFragment());
        
        // The child fragment manager is used because the pages live inside this fragment and must
        // follow its lifecycle, not the activity's.
        CommonFragmentPagerAdapter pagerAdapter = new CommonFragmentPagerAdapter(this.getChildFragmentManager(), this.titles, this.fragments);
        this.viewPager.setAdapter(pagerAdapter);
        
        // Fixed mode gives the three tabs equal width with no horizontal scrolling.
        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tabs are created from the pager adapter's page titles, so this must run after
        // setAdapter; selecting a tab and swiping the pager then stay in step.
        this.tabLayout.setupWithViewPager(this.viewPager);
        
        ArrayList<CommunityModule> items = new ArrayList<>();
        
        CommunityModule module = new CommunityModule();
        // Type 1 is the value onItemClick checks to open the issue screen; any other type, such as
        // the 2 below, opens the repair case screen.
        module.type = 1;
        module.iconResId = 2131230994;
        items.add(module);
        
        module = new CommunityModule();
        module.type = 2;
        module.iconResId = 2131230993;
        items.add(module);
        
        this.moduleAdapter = new CommunityModuleAdapter(2131493114, this.getContext(), items);
        // Routing clicks to this fragment is what makes onItemClick run.
        this.moduleAdapter.onItemClickListener = this;
        
        // Two columns put both modules side by side in a single row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        this.recyclerView.setAdapter(this.moduleAdapter);
        
        // Add divider
        this.recyclerView.addItemDecoration(new DocumentCateItemDecoration(this.getContext()));
        
        CollectionUtils.setDefaultItemAnimator(this.recyclerView);
        
        // Set style
        this.recyclerView.setBackgroundResource(R.color.white);
        // Nested scrolling is turned off so the grid does not scroll on its own inside a scrolling
        // parent.
        this.recyclerView.setNestedScrollingEnabled(false);
    }
    
    
    /**
     * onItemClick
     */
    @Override
    public final void onItemClick(int position)
    {
        // Only type 1 is tested; every other type falls into the else branch.
        CommunityModule module = this.moduleAdapter.getItem(position);
        if (1 == module.type)
        {
            Context context = this.getContext();
            Intent intent = new Intent(context, IssueActivity.class);
            context.startActivity(intent);
        }
        else
        {
            Context context = this.getContext();
            Intent intent = new Intent(context, RepairCaseActivity.class);
            context.startActivity(intent);
        }
    }
}
