/*
 * Lists courses under a fixed parent category, with a classification list in a header, sort and
 * filter tabs, and a paged course list. One courseQuery object is kept for the life of the
 * activity and updated in place. firstFind is true only for the request made from onCreate, so
 * that request's status goes to classificationLoading around the header. Filter, refresh and
 * load-more each set firstFind to false before calling loadData, which sends their status to
 * courseLoading around the refresh layout. ClassificationCoursesCallback receives the chosen
 * loading service along with the activity.
 */
package com.ixvorix.repair.ui.vod.course;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.filtertab.FilterResultData;
import com.ralsavia.widget.filtertab.FilterTabView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vod.adapter.ClassificationAdapter;
import com.ixvorix.repair.ui.vod.adapter.CourseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.ClassificationCoursesCallback;
import unnamed.ClassificationCoursesRequest;
import unnamed.CollectionUtils;
import unnamed.CourseItem;
import unnamed.HistoryStore;
import unnamed.LoadMode;
import unnamed.MultiCallback;
import unnamed.OnItemClickListener;
import unnamed.OnSelectResultListener;
import unnamed.PushUtils2;
import unnamed.ReloadListener;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;

/**
 * 课程分类列表页面
 *
 */
public class CategoryCourseListActivity extends ToolbarActivity implements OnSelectResultListener, OnRefreshLoadMoreListener, OnItemClickListener
{
    /**
     * Position of the sort tab in the filter bar.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Status views wrapped around the header; loadData uses them while courseQuery.isFirstFind()
     * is true.
     */
    public StatusLayoutManager.LoadService classificationLoading;

    /**
     * Status views wrapped around the refresh layout; they are used once firstFind has been
     * cleared.
     */
    public StatusLayoutManager.LoadService courseLoading;

    public RecyclerView classificationRecyclerView;

    public ClassificationAdapter classificationAdapter;

    public SmartRefreshLayout refreshLayout;

    public LinearLayout headerLayout;

    public RecyclerView courseRecyclerView;

    public FilterTabView filterTabView;

    public CourseAdapter courseAdapter;

    public LoadMode loadType = LoadMode.FirstToLoad;

    /**
     * Created with the activity and never replaced, so sort, filter and paging values persist
     * across loads.
     */
    public final ClassificationCoursesRequest courseQuery = new ClassificationCoursesRequest();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_category);

        // Routes the first loadData status to the header's loading service.
        courseQuery.setFirstFind(true);
        // Every query is scoped to parent category 408.
        courseQuery.setParentCateId(408);

        setupToolbar("分类课程", null, null);

        // 分类列表
        headerLayout = findViewById(R.id.header_layout);
        classificationRecyclerView = findViewById(R.id.classification_recycler_view);

        // 筛选框
        filterTabView = findViewById(R.id.filter_tab_view);

        // 刷新布局
        refreshLayout = findViewById(R.id.refreshLayout);

        // 课程列表
        courseRecyclerView = findViewById(R.id.course_recycler_view);

        filterTabView.removeAllFilters();
        filterTabView.filterHandler = new PushUtils2(9);

        // 排序
        ArrayList sortDatas = HistoryStore.buildSortOptions();
        // Sort is tab 0 with popup type 1, matching position 0 in onFilterResult.
        filterTabView.addFilterItem("排序", sortDatas, 1, DEFAULT_INDEX);

        // 筛选
        int choiceFilter = courseQuery.getChoiceFilter();
        // Any nonzero charge is reduced to 1 before the filter groups are built.
        int chargeType = courseQuery.getCharge() == 0 ? 0 : 1;

        ArrayList filterList = HistoryStore.buildFilterGroups(choiceFilter, chargeType);
        // With no brand tab on this page, the filter tab sits at position 1, which is where
        // onFilterResult reads the selected list.
        filterTabView.addFilterItem("筛选", filterList, 2, 1);

        filterTabView.setOnSelectResultListener(this);

        classificationAdapter = new ClassificationAdapter(this, new ArrayList<>(0));
        classificationAdapter.itemClickListener = new MultiCallback(7, this);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);

        classificationRecyclerView.setLayoutManager(layoutManager1);
        classificationRecyclerView.setAdapter(classificationAdapter);

        courseAdapter = new CourseAdapter(this, new ArrayList<>(0));
        courseAdapter.itemClickListener = this;

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        courseRecyclerView.setLayoutManager(layoutManager2);
        courseRecyclerView.setAdapter(courseAdapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // +页面管理框
        classificationLoading = StatusLayoutManager.getInstance().wrapView(headerLayout);
        // A retry from the header's error view goes through ActivityActionRunnable bound to this
        // activity.
        classificationLoading.retryAction = new ActivityActionRunnable(5, this);

        courseLoading = StatusLayoutManager.getInstance().wrapView(refreshLayout);
        courseLoading.retryAction = new ReloadListener(4, this);

        // The first load shows the header's loading state because both firstFind and FirstToLoad
        // are still set.
        loadData();
    }

    @Override
    public final void onFilterResult(FilterResultData result)
    {
        if (result.position == 0)
        {
            courseQuery.setSortType(result.itemId);
        }
        else if (result.position == 1)
        {
            // Selected items are copied by key into charge, choice or type; any other key is
            // ignored.
            List<FilterResultData.SelectedItem> options = RepairHelper.nullToEmptyList(result.selectedList);
            for (int i = 0; i < options.size(); i++)
            {
                FilterResultData.SelectedItem item = options.get(i);
                if (item.key.equals("charge"))
                {
                    courseQuery.setCharge(item.value);
                }
                else if (item.key.equals("choice"))
                {
                    courseQuery.setChoiceFilter(item.value);
                }
                else if (item.key.equals("type"))
                {
                    courseQuery.setType(item.value);
                }
            }
        }

        // A filter change reloads from the first page with the course list's loading view, and
        // re-enables load more.
        loadType = LoadMode.FirstToLoad;
        courseQuery.setFirstFind(false);
        refreshLayout.setNoMoreData(false);

        loadData();
    }

    public final void loadData()
    {
        // The loading service is picked before the request goes out and passed to the callback, so
        // the same view that showed loading later shows the result.
        StatusLayoutManager.LoadService loading = courseQuery.isFirstFind() ? classificationLoading : courseLoading;
        if (LoadMode.FirstToLoad.equals(loadType))
        {
            loading.switchStatus(1);
        }

        int offsetId;
        int offset = 0;
        // This uses the same cursor rule as the case video list. With 15 courses shown, a pull-up
        // sends offset 15 and the tail course's id; otherwise both are 0.
        if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(courseAdapter.items))
        {
            offsetId = ((CourseItem) CollectionUtils.getFromEnd(1, courseAdapter.items)).getId();
            offset = courseAdapter.items.size();
        }
        else
        {
            offsetId = 0;
        }

        courseQuery.setOffsetId(offsetId);
        courseQuery.setOffset(offset);

        ApiClient.getService().fetchClassificationCourses(courseQuery).enqueue(new ClassificationCoursesCallback(this, loading));
    }

    @Override
    public final void onRefresh(RefreshLayout layout)
    {
        // A refresh restarts paging without the page-level loading view and clears the no-more
        // flag.
        loadType = LoadMode.PullDownToRefresh;
        refreshLayout.setNoMoreData(false);
        courseQuery.setFirstFind(false);

        loadData();
    }

    @Override
    public final void onLoadMore(RefreshLayout layout)
    {
        // Load more continues from the courses already shown and leaves the no-more flag as it is.
        loadType = LoadMode.PullUpToLoad;
        courseQuery.setFirstFind(false);

        loadData();
    }

    @Override
    public final void onItemClick(int position)
    {
        // A tap opens the detail page for the course at that position.
        CourseItem course = (CourseItem) courseAdapter.getItem(position);
        CourseDetailActivity.start(this, course);
    }
}
