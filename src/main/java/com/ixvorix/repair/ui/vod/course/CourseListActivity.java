/*
 * Lists courses for the category passed in the extras, starting from the CourseQuery passed as
 * "findMoreRequest". The filter tab, pull-to-refresh and load-more each change loadState and the
 * query, then call loadCourses. loadCourses fills in the paging fields and enqueues a request
 * whose CourseListCallback handles the result. A category id of -1 turns the second filter from a
 * brand list into a category list built from RepairHelper.getCategories() and skips creating the
 * followed-brand adapter. Tapping a course opens CourseDetailActivity.
 */
package com.ixvorix.repair.ui.vod.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.filtertab.FilterTabView;
import com.ralsavia.widget.filtertab.FilterResultData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vod.adapter.CourseAdapter;
import com.ixvorix.repair.ui.vod.adapter.FollowedBrandListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountDetailCallback;
import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.CategoryItem;
import unnamed.CollectionUtils;
import unnamed.CourseItem;
import unnamed.CourseListCallback;
import unnamed.CourseQuery;
import unnamed.FilterOption;
import unnamed.HistoryStore;
import unnamed.LoadMode;
import unnamed.OnItemClickListener;
import unnamed.OnSelectResultListener;
import unnamed.PushUtils2;
import unnamed.RepairHelper;
import unnamed.SeriesSearchData;
import unnamed.StatusLayoutManager;
import unnamed.VehicleBrand;

/**
 * 课程列表页面
 */
public class CourseListActivity extends ToolbarActivity implements OnSelectResultListener, OnRefreshLoadMoreListener, OnItemClickListener
{
    public static final int DEFAULT_VALUE = 0;

    /**
     * Wraps refreshLayout. loadCourses switches it to status 1 only on a first load, and its
     * retryAction is set in onCreate.
     */
    public StatusLayoutManager.LoadService statusView;

    /**
     * Set to FirstToLoad, PullUpToLoad or PullDownToRefresh by the filter, load-more and refresh
     * handlers before each loadCourses call.
     */
    public LoadMode loadState = LoadMode.FirstToLoad;

    public CategoryItem category;

    /**
     * One mutable query shared by every reload. Filter results write their choices into it, and
     * loadCourses overwrites its offset fields before each request.
     */
    public CourseQuery findMoreRequest;

    public SmartRefreshLayout refreshLayout;

    public FollowedBrandListAdapter followedBrandAdapter;

    public CourseAdapter courseAdapter;

    public RecyclerView followedBrandRecycler;

    public FilterTabView filterTabView;

    public RecyclerView courseRecycler;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131492921);
        // Both "category" and "findMoreRequest" must be present in the extras. Nothing here
        // handles them missing.
        this.category = (CategoryItem) getIntent().getExtras()
            .getSerializable("category");

        this.findMoreRequest = (CourseQuery) getIntent().getExtras()
            .getSerializable("findMoreRequest");
        v(this.category.name, null, null);

        this.followedBrandRecycler = findViewById(R.id.rv_hot_brands);
        this.filterTabView = findViewById(R.id.view_filtertab);
        this.courseRecycler = findViewById(R.id.rv_courses);
        this.refreshLayout = findViewById(R.id.refreshLayout);

        // 分类推荐的品牌
        this.followedBrandRecycler.setVisibility(View.GONE);
        // The followed-brand adapter and its horizontal layout are created only when the category
        // id is not -1. When it is -1, followedBrandAdapter stays null.
        if (-1 != this.category.id)
        {
            this.followedBrandAdapter = new FollowedBrandListAdapter(this, new ArrayList<>(0));
            this.followedBrandAdapter.f = new AccountDetailCallback(8, this);

            LinearLayoutManager followedBrandLinearLayout = new LinearLayoutManager(this);
            followedBrandLinearLayout.setOrientation(RecyclerView.HORIZONTAL);

            this.followedBrandRecycler.setLayoutManager(followedBrandLinearLayout);
            this.followedBrandRecycler.setAdapter(this.followedBrandAdapter);
        }

        // 筛选控件
        this.filterTabView.removeAllFilters();
        this.filterTabView.filterHandler = new PushUtils2(9);

        ArrayList<FilterOption> sortOptions = HistoryStore.buildSortOptions();
        // The sort options fill filter position 0, which onFilterResult maps to setSortType.
        this.filterTabView.addFilterItem("排序", sortOptions, 1, 0);

        // Position 1 differs by category. Id not -1 gives an empty option list with popup type 5,
        // and -1 gives the category list with popup type 4. onFilterResult branches on these same
        // two popup types.
        if (-1 != this.category.id)
        {
            ArrayList<FilterOption> brandOptions = new ArrayList<>();
            this.filterTabView.addFilterItem("品牌", brandOptions, 5, 1);
        }
        else
        {
            ArrayList<FilterOption> categoryOptions = new ArrayList<>(11);

            // 全部
            CategoryItem categoryAll = new CategoryItem();
            // The "全部" option with id 0 always comes first, before the categories from
            // RepairHelper.
            categoryAll.id = 0;
            categoryAll.name = "全部";
            FilterOption filterOption = new FilterOption();
            filterOption.id = categoryAll.id;
            filterOption.name = categoryAll.name;
            categoryOptions.add(filterOption);

            for (Object item : RepairHelper.getCategories())
            {
                CategoryItem cate = (CategoryItem) item;
                // Categories with id -3 are left out of the filter list.
                if (cate.id == -3)
                {
                    continue;
                }

                filterOption = new FilterOption();
                filterOption.id = cate.id;
                filterOption.name = cate.name;
                categoryOptions.add(filterOption);
            }

            this.filterTabView.addFilterItem("品牌", categoryOptions, 4, 1);
        }

        // The third filter is built from the query's current choice filter and a charge flag. A
        // charge of 0 passes 0, and any other value passes 1.
        ArrayList<FilterOption> ff = HistoryStore.buildFilterGroups(
            this.findMoreRequest.getChoiceFilter(),
            this.findMoreRequest.getCharge() == 0 ? 0 : 1);
        this.filterTabView.addFilterItem("筛选", ff, 2, 2);

        this.filterTabView.setOnSelectResultListener(this);
        // 先隐藏筛选控件
        this.filterTabView.setVisibility(View.GONE);

        // 先隐藏推荐的品牌
        this.followedBrandRecycler.setVisibility(View.GONE);

        // 课程列表
        this.courseAdapter = new CourseAdapter(this, new ArrayList<>(0));
        this.courseAdapter.onItemClickListener = this;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.courseRecycler.setLayoutManager(linearLayoutManager);
        this.courseRecycler.setAdapter(this.courseAdapter);

        // 下拉刷新控件
        this.refreshLayout.setEnableAutoLoadMore(true);
        this.refreshLayout.setEnableRefresh(true);
        this.refreshLayout.setEnableLoadMore(true);
        // This activity handles both refresh and load-more through the single combined listener.
        this.refreshLayout.setOnRefreshLoadMoreListener(this);

        // 状态控制器
        this.statusView = StatusLayoutManager.getInstance()
            .wrapView(this.refreshLayout);
        this.statusView.retryAction = new ActivityActionRunnable(6, this);

        // The first load runs with loadState FirstToLoad, so the loading status is shown.
        loadCourses();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10 with RESULT_OK expects a non-null intent. The returned brands get one
        // empty VehicleBrand appended at the end before they reach the followed-brand adapter.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK)
        {
            SeriesSearchData multiBrand = (SeriesSearchData) data.getSerializableExtra("multiBrand");
            if (null != multiBrand)
            {
                List<VehicleBrand> brands = RepairHelper.nullToEmptyList(multiBrand.getBrands());
                brands.add(new VehicleBrand());
                this.followedBrandAdapter.b(brands);
            }
        }
    }

    @Override
    public final void onFilterResult(FilterResultData result)
    {
        // The filter position picks which query fields change. Position 0 sets the sort type and
        // position 1 sets the brand, or the category plus the brand from secondId.
        if (result.position == 0)
        { // 排序
            this.findMoreRequest.setSortType(result.itemId);
        }
        else if (result.position == 1)
        { // 品牌和分类
            if (result.popupType == 5)
            {
                this.findMoreRequest.setBrandId(result.itemId);
            }
            else if (result.popupType == 4)
            { // 分类和品牌
                this.findMoreRequest.setCategoryId(result.itemId);
                this.findMoreRequest.setBrandId(result.secondId);
            }
        }
        else if (result.position == 2)
        { // 更多筛选
            // Each selected item keyed "charge", "choice" or "type" sets the matching query field.
            // Items with other keys are ignored, and a null list becomes empty.
            List<FilterResultData.SelectedItem> sortValues = RepairHelper.nullToEmptyList(result.selectedList);
            for (int i = 0; i < sortValues.size(); i++)
            {
                FilterResultData.SelectedItem sortValue = sortValues.get(i);
                if (sortValue.key.equals("charge"))
                {
                    this.findMoreRequest.setCharge(sortValue.value);
                }
                else if (sortValue.key.equals("choice"))
                {
                    this.findMoreRequest.setChoiceFilter(sortValue.value);
                }
                else if (sortValue.key.equals("type"))
                {
                    this.findMoreRequest.setType(sortValue.value);
                }
            }
        }

        // Any filter change restarts the list. FirstToLoad shows the loading status and resets
        // paging to zero, and the no-more-data flag is cleared so load-more works again.
        this.loadState = LoadMode.FirstToLoad;
        this.findMoreRequest.setFirstFind(false);
        this.refreshLayout.setNoMoreData(false);

        // 重新加载课程列表
        loadCourses();
    }

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        this.loadState = LoadMode.PullUpToLoad;
        this.findMoreRequest.setFirstFind(false);

        loadCourses();
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        // A refresh also clears no-more-data. Because loadState is not PullUpToLoad, loadCourses
        // sends offset 0 and the list starts over.
        this.loadState = LoadMode.PullDownToRefresh;
        this.refreshLayout.setNoMoreData(false);
        this.findMoreRequest.setFirstFind(false);

        loadCourses();
    }

    @Override
    public final void onItemClick(int position)
    {
        CourseItem course = (CourseItem) this.courseAdapter.getItem(position);
        CourseDetailActivity.start(this, course);
    }

    /**
     * Offsets are non-zero only for load-more with a non-empty list. They then become the id of
     * the last item and the current item count. For example, with 20 items whose last id is 857,
     * offsetId is 857 and offset is 20. Every other case sends 0 and 0.
     */
    public final void loadCourses()
    {
        if (LoadMode.FirstToLoad.equals(this.loadState))
        {
            this.statusView.switchStatus(1);
        }

        int offsetId = 0;
        int offset = 0;
        if (LoadMode.PullUpToLoad.equals(this.loadState) && !RepairHelper.isEmptyCollection(this.courseAdapter.items))
        {
            offsetId = ((CourseItem) CollectionUtils.getFromEnd(1, this.courseAdapter.items)).getId();
            offset = this.courseAdapter.items
                .size();
        }
        this.findMoreRequest.setOffsetId(offsetId);
        this.findMoreRequest.setOffset(offset);

        ApiClient.getInstance()
            .fetchCourseTable(this.findMoreRequest)
            .enqueue(new CourseListCallback(this));
    }

}
