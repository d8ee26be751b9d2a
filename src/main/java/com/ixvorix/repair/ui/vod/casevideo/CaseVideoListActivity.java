/*
 * Shows a paged, filterable list of case videos for a category, using the category and a prepared
 * query that both arrive as intent extras. onCreate builds the sort, brand and filter tabs, sets
 * up the video list and pull-to-refresh, then asks for the first page. A filter pick, a pull-down
 * and a pull-up each edit the shared findMoreRequest, set loadType, and call loadData. loadData
 * fills in the paging cursor from the adapter's current items and sends the query, with
 * CaseVideoListCallback given to enqueue along with this activity. loadType decides whether the
 * full-page loading state is shown.
 */
package com.ixvorix.repair.ui.vod.casevideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.filtertab.FilterResultData;
import com.ralsavia.widget.filtertab.FilterTabView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vod.adapter.CaseVideoAdapter;
import com.ixvorix.repair.ui.vod.adapter.FollowedBrandListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.BrandList;
import unnamed.CaseVideoItem;
import unnamed.CaseVideoListCallback;
import unnamed.CaseVideoTableRequest;
import unnamed.CategoryItem;
import unnamed.CollectionUtils;
import unnamed.HistoryStore;
import unnamed.LoadMode;
import unnamed.OnItemClickListener;
import unnamed.OnSelectResultListener;
import unnamed.PushUtils2;
import unnamed.ReloadListener;
import unnamed.RepairHelper;
import unnamed.ResultCallback;
import unnamed.StatusLayoutManager;
import unnamed.TabItem;
import unnamed.VehicleBrand;

/**
 * 案例视频列表页面
 *
 */
public class CaseVideoListActivity extends ToolbarActivity implements OnSelectResultListener, OnRefreshLoadMoreListener, OnItemClickListener
{
    /**
     * Selected index for the sort tab, which is also that tab's position in the filter bar.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Request code that onActivityResult accepts; results that arrive under any other code are
     * ignored.
     */
    private static final int REQUEST_CODE = 10;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView brandRecyclerView;

    public FollowedBrandListAdapter followedBrandAdapter;

    public FilterTabView filterTabView;

    public RecyclerView videoRecyclerView;

    public CaseVideoAdapter caseVideoAdapter;

    public StatusLayoutManager.LoadService loadingHelper;

    /**
     * Read from the extras; an id of -1 means no followed-brand adapter is made and the brand tab
     * lists the top categories instead.
     */
    public CategoryItem category;

    /**
     * The query sent on every load; filters and paging change it in place, so earlier choices
     * carry over to later pages and refreshes.
     */
    public CaseVideoTableRequest findMoreRequest;

    /**
     * Set before each loadData call; only FirstToLoad switches the page to its loading state,
     * while the two pull modes rely on the refresh layout's own indicator.
     */
    public LoadMode loadType = LoadMode.FirstToLoad;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_video_list_activity);

        Bundle extras = getIntent().getExtras();

        // Both extras are required, because category and findMoreRequest are dereferenced right
        // after without a null check.
        category = (CategoryItem) extras.getSerializable("category");
        findMoreRequest = (CaseVideoTableRequest) extras.getSerializable("findMoreRequest");

        // The toolbar title is the category's name.
        setupToolbar(category.name, null, null);

        brandRecyclerView = findViewById(R.id.brand_recycler_view);
        filterTabView = findViewById(R.id.filter_tab_view);
        videoRecyclerView = findViewById(R.id.video_recycler_view);
        refreshLayout = findViewById(R.id.refreshLayout);

        brandRecyclerView.setVisibility(View.GONE);
        // Only a real category (id other than -1) gets the horizontal followed-brand strip; its
        // adapter starts empty and is filled from onActivityResult.
        if (-1 != category.id)
        {
            followedBrandAdapter = new FollowedBrandListAdapter(this, new ArrayList<>(0));
            followedBrandAdapter.itemClickListener = new ResultCallback(14, this);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            brandRecyclerView.setLayoutManager(layoutManager);
            brandRecyclerView.setAdapter(followedBrandAdapter);
        }

        // Clearing first makes the tabs take positions 0, 1 and 2 in the order they are added,
        // which are the positions onFilterResult checks.
        filterTabView.removeAllFilters();
        filterTabView.filterHandler = new PushUtils2(9);

        // 排序
        ArrayList sortDatas = HistoryStore.buildSortOptions();
        // Arguments are title, options, popup type and tab position; sort uses popup type 1 at
        // position 0.
        filterTabView.addFilterItem("排序", sortDatas, 1, DEFAULT_INDEX);

        // 品牌
        if (-1 != category.id)
        {
            ArrayList<TabItem> itemList = new ArrayList<>();

            // Popup type 5 starts with no options; onFilterResult reads a type 5 pick as a brand
            // id.
            filterTabView.addFilterItem("品牌", itemList, 5, 1);
        }
        else
        {
            ArrayList<TabItem> itemList = new ArrayList<>(11);

            // A "全部" entry with id 0 heads the list, ahead of one entry per top category.
            TabItem allTier = new TabItem();
            allTier.id = 0;
            allTier.name = "全部";
            itemList.add(allTier);

            List<CategoryItem> brands = RepairHelper.getTopCategories();
            for (CategoryItem categoryItem : brands)
            {
                TabItem item = new TabItem();
                item.id = categoryItem.id;
                item.name = categoryItem.name;
                itemList.add(item);
            }

            // Popup type 4; onFilterResult reads its itemId as a category id and its secondId as a
            // brand id.
            filterTabView.addFilterItem("品牌", itemList, 4, 1);
        }

        // 筛选
        int filterIndex = 2;
        // The popups start from the values already in the incoming query. Any nonzero charge
        // collapses to 1, so a charge of 2 preselects the same tab as 1.
        int choiceFilter = findMoreRequest.getChoiceFilter();
        int charge = findMoreRequest.getCharge() == 0 ? 0 : 1;

        ArrayList filterList = new ArrayList<>(2);
        // The keys "charge" and "choice" are the keys onFilterResult matches when copying
        // selections back into the query.
        filterList.add(HistoryStore.createFilterGroup("收费方式", "charge", HistoryStore.buildPriceTabs(charge)));
        filterList.add(HistoryStore.createFilterGroup("精选类型", "choice", HistoryStore.buildChoiceTabs(choiceFilter)));

        filterTabView.addFilterItem("筛选", filterList, 2, filterIndex);

        filterTabView.setOnSelectResultListener(this);

        // The filter bar and brand strip both start hidden.
        filterTabView.setVisibility(View.GONE);
        brandRecyclerView.setVisibility(View.GONE);

        caseVideoAdapter = new CaseVideoAdapter(this, new ArrayList<>(0));
        caseVideoAdapter.itemClickListener = this;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        videoRecyclerView.setLayoutManager(layoutManager);
        videoRecyclerView.setAdapter(caseVideoAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // +页面管理框
        loadingHelper = StatusLayoutManager.getInstance().wrapView(refreshLayout);
        loadingHelper.retryAction = new ReloadListener(2, this);

        // The first request runs with loadType still at its initial FirstToLoad.
        loadData();
    }

    @Override
    public final void onFilterResult(FilterResultData result)
    {
        // The tab position chooses which query fields change. For the brand tab, the popup type
        // tells whether a single brand id or a category and brand pair came back.
        if (result.position == 0)
        {
            findMoreRequest.setSortType(result.itemId);
        }
        else if (result.position == 1)
        {
            if (result.popupType == 5)
            {
                findMoreRequest.setBrandId(result.itemId);
            }
            else if (result.popupType == 4)
            {
                findMoreRequest.setCategoryId(result.itemId);
                findMoreRequest.setBrandId(result.secondId);
            }
        }
        else if (result.position == 2)
        {
            // Each selected item is copied into the query by its key; keys other than "charge" and
            // "choice" are ignored.
            List<FilterResultData.SelectedItem> options = RepairHelper.nullToEmptyList(result.selectedList);

            for (int i = 0; i < options.size(); i++)
            {
                FilterResultData.SelectedItem item = options.get(i);
                if (item.key.equals("charge"))
                {
                    findMoreRequest.setCharge(item.value);
                }
                else if (item.key.equals("choice"))
                {
                    findMoreRequest.setChoiceFilter(item.value);
                }
            }
        }

        // Any filter change starts over from the first page with the loading view shown. Clearing
        // the no-more flag re-enables load more after an earlier end of the list.
        loadType = LoadMode.FirstToLoad;
        findMoreRequest.setFirstFind(false);
        refreshLayout.setNoMoreData(false);

        loadData();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The extra is read only on RESULT_OK under REQUEST_CODE, and a missing multiBrand leaves
        // the strip unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK)
        {
            BrandList multiBrand = (BrandList) data.getSerializableExtra("multiBrand");
            if (multiBrand != null)
            {
                List<VehicleBrand> brands = RepairHelper.nullToEmptyList(multiBrand.getBrands());
                // One default-constructed VehicleBrand is appended after the returned brands, so
                // the adapter gets one more entry than the result carries.
                brands.add(new VehicleBrand());

                followedBrandAdapter.b(brands);
            }
        }
    }

    @Override
    public final void onRefresh(RefreshLayout layout)
    {
        // A refresh reloads from the first page. The page-level loading view is not shown, because
        // the mode is not FirstToLoad.
        loadType = LoadMode.PullDownToRefresh;
        refreshLayout.setNoMoreData(false);
        findMoreRequest.setFirstFind(false);

        loadData();
    }

    @Override
    public final void onLoadMore(RefreshLayout layout)
    {
        // Load more keeps the no-more flag as it is, and loadData reads the cursor from the items
        // already shown.
        loadType = LoadMode.PullUpToLoad;
        findMoreRequest.setFirstFind(false);

        loadData();
    }

    public final void loadData()
    {
        // Only a first load or a filter change shows the full-page loading state.
        if (LoadMode.FirstToLoad.equals(loadType))
        {
            loadingHelper.switchStatus(1);
        }

        int offsetId;
        int offset = 0;
        // Only a pull-up over a non-empty list pages forward. With 20 items shown, offset becomes
        // 20 and offsetId is the id of the tail item from getFromEnd. Every other case, including
        // a pull-up on an empty list, sends 0 and 0 and loads from the start.
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(caseVideoAdapter.items))
        {
            offsetId = ((CaseVideoItem) CollectionUtils.getFromEnd(1, caseVideoAdapter.items)).getId();
            offset = caseVideoAdapter.items.size();
        }
        else
        {
            offsetId = 0;
        }

        findMoreRequest.setOffsetId(offsetId);
        findMoreRequest.setOffset(offset);

        // The call is asynchronous; the callback holds this activity to apply the response.
        ApiClient.getService().fetchCaseVideoTable(findMoreRequest).enqueue(new CaseVideoListCallback(this));
    }

    @Override
    public final void onItemClick(int position)
    {
        // A tap opens the detail page for the video at that adapter position.
        CaseVideoItem videoItem = (CaseVideoItem) caseVideoAdapter.getItem(position);
        CaseVideoDetailActivity.launch(this, videoItem);
    }
}
