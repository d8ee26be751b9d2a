/*
 * Shows the user's saved items in four tabs (documents, issues, repair cases, articles) and gives
 * the documents tab an edit mode with select-all and deletion of chosen items. editMode and
 * allSelected are shared by the click handlers and tab listeners, and refreshRightButton keeps the
 * toolbar's right text and the bottom bar in step with editMode for the selected tab. Leaving a
 * tab while editing turns edit mode off, and delete hands the chosen items to the documents
 * fragment.
 */
package com.ixvorix.repair.ui.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.CommonFragmentPagerAdapter;
import com.ixvorix.repair.ui.my.adapter.MyDocumentCollectionAdapter;
import com.ixvorix.repair.ui.my.fragment.MyArticleCollectionFragment;
import com.ixvorix.repair.ui.my.fragment.MyDocumentCollectionFragment;
import com.ixvorix.repair.ui.my.fragment.MyIssueCollectionFragment;
import com.ixvorix.repair.ui.my.fragment.MyRepairCaseCollectionFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickHandler;
import unnamed.ProductItem;

public class MyCollectionActivity extends ToolbarActivity implements TabLayout.OnTabSelectedListener
{
    /**
     * Index of the documents tab, matching the position where documentFragment is added to
     * tabFragments.
     */
    public static final int TAB_DOCUMENT = 0;
    /**
     * Only switchEditMode flips this flag, and it copies the new value into the document adapter's
     * selectMode.
     */
    public boolean editMode = false;
    /**
     * onClickSelectAll toggles this flag and writes it to every row of the document list; ending
     * edit mode does not clear it.
     */
    public boolean allSelected = false;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView selectAllTopView;
    public TextView selectAllBottomView;
    public LinearLayout bottomBar;
    public ArrayList<String> tabTitles;
    public ArrayList<Fragment> tabFragments;
    public MyDocumentCollectionFragment documentFragment;
    public MyIssueCollectionFragment issueFragment;
    public MyRepairCaseCollectionFragment repairCaseFragment;
    public MyArticleCollectionFragment articleFragment;
    /**
     * selectTab names the tab whose adapter gets the new mode, which from onTabUnselected is the
     * tab being left. Only the documents tab has an adapter to update, and its type is checked
     * before the cast.
     */
    public final void switchEditMode(int selectTab)
    {
        editMode = !editMode;
        refreshRightButton();
        if (selectTab == TAB_DOCUMENT)
        {
            BaseRecyclerViewAdapter listAdapter = documentFragment.adapter;
            if (listAdapter instanceof MyDocumentCollectionAdapter)
            {
                MyDocumentCollectionAdapter collectionAdapter = (MyDocumentCollectionAdapter) listAdapter;
                collectionAdapter.selectMode = editMode;
                collectionAdapter.notifyDataSetChanged();
            }
        }
    }
    public final void refreshRightButton()
    {
        // On the documents tab the right text reads finish while editing and edit otherwise, and
        // the bottom bar shows only while editing. On other tabs the text is cleared and the bar
        // keeps whatever visibility it had.
        if (tabLayout.getSelectedTabPosition() == TAB_DOCUMENT)
        {
            if (editMode)
            {
                String finishText = getString(R.string.my_collection_edit_finish_text);
                ((TextView) findViewById(com.ralsavia.widget.R.id.common_toolbar_right_tv)).setText(finishText);
                bottomBar.setVisibility(View.VISIBLE);
            }
            else
            {
                String editText = getString(R.string.my_collection_edit_text);
                ((TextView) findViewById(com.ralsavia.widget.R.id.common_toolbar_right_tv)).setText(editText);
                bottomBar.setVisibility(View.GONE);
            }
        }
        else
        {
            ((TextView) findViewById(com.ralsavia.widget.R.id.common_toolbar_right_tv)).setText(null);
        }
    }
    public void onClickSelectAll(View v)
    {
        // The top and bottom select-all views share one state, so tapping either flips both, and
        // only the documents tab's rows are updated.
        allSelected = !allSelected;
        selectAllTopView.setSelected(allSelected);
        selectAllBottomView.setSelected(allSelected);
        if (tabLayout.getSelectedTabPosition() == TAB_DOCUMENT)
        {
            BaseRecyclerViewAdapter listAdapter = documentFragment.adapter;
            if (listAdapter instanceof MyDocumentCollectionAdapter)
            {
                MyDocumentCollectionAdapter collectionAdapter = (MyDocumentCollectionAdapter) listAdapter;
                for (ProductItem item : collectionAdapter.dataList)
                {
                    item.setSelected(allSelected);
                }
                collectionAdapter.notifyDataSetChanged();
            }
        }
    }
    public void onDeleteSelectedItems(View v)
    {
        if (tabLayout.getSelectedTabPosition() == TAB_DOCUMENT)
        {
            // Nothing happens on other tabs or while the list is null.
            List<ProductItem> items = documentFragment.adapter.dataList;
            if (items != null)
            {
                // The list is sized to the whole list because every item may be selected. An empty
                // selection only shows a toast and hands nothing over.
                ArrayList<ProductItem> selectedItems = new ArrayList<>(items.size());
                for (ProductItem item : items)
                {
                    if (item.isSelected())
                    {
                        selectedItems.add(item);
                    }
                }
                if (selectedItems.isEmpty())
                {
                    documentFragment.showToast(documentFragment.getString(R.string.my_collection_no_selection));
                    return;
                }
                // The loading view is shown before the items are passed to the fragment with 0 as
                // the second argument.
                documentFragment.showLoading(R.string.common_loading_text);
                documentFragment.collectDocumentsFrom(selectedItems, 0);
            }
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        LinearLayout contentLayout = findViewById(R.id.my_collection_content);
        tabLayout = findViewById(R.id.my_collection_tabs);
        viewPager = findViewById(R.id.my_collection_pager);
        selectAllTopView = findViewById(R.id.my_collection_select_all);
        selectAllBottomView = findViewById(R.id.my_collection_select_all_2);
        bottomBar = findViewById(R.id.my_collection_bottom_bar);
        // The right text starts as the edit label, and its click listener is built with this
        // activity.
        View.OnClickListener editClickListener = new ClickHandler(8, this);
        String editText = getString(R.string.my_collection_edit_text);
        setupToolbar(getString(R.string.my_collection_title), editText, editClickListener);
        // Titles and fragments are added in the same order, documents first, so each index pairs
        // one title with one fragment and TAB_DOCUMENT stays valid.
        tabTitles = new ArrayList<>(3);
        tabTitles.add(getString(R.string.my_buy_tab_documents));
        tabTitles.add(getString(R.string.my_collection_tab_issues));
        tabTitles.add(getString(R.string.my_collection_tab_repair_cases));
        tabTitles.add("文章");
        documentFragment = new MyDocumentCollectionFragment();
        issueFragment = new MyIssueCollectionFragment();
        repairCaseFragment = new MyRepairCaseCollectionFragment();
        articleFragment = new MyArticleCollectionFragment();
        tabFragments = new ArrayList<>(4);
        tabFragments.add(documentFragment);
        tabFragments.add(issueFragment);
        tabFragments.add(repairCaseFragment);
        tabFragments.add(articleFragment);
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, tabFragments);
        viewPager.setAdapter(adapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        // Registered after setupWithViewPager, so this listener also hears tab changes made by
        // swiping.
        tabLayout.addOnTabSelectedListener(this);
    }
    @Override
    public final void onTabSelected(TabLayout.Tab tab)
    {
        refreshRightButton();
    }
    @Override
    public final void onTabUnselected(TabLayout.Tab tab)
    {
        // While editing, leaving a tab ends edit mode and clears the adapter of the tab being
        // left; otherwise only the right button is refreshed. onTabSelected then refreshes it for
        // the new tab.
        if (editMode)
        {
            switchEditMode(tab.getPosition());
        }
        else
        {
            refreshRightButton();
        }
    }
    @Override
    public final void onTabReselected(TabLayout.Tab tab)
    {
    }
}
