/*
 * Shows the course recommendation tab: a search hint, an ad banner, a five-column category grid
 * and a vertical list of course groups, all inside a pull-to-refresh layout that a loading-status
 * tracker wraps. refreshGroups draws the content from the shared PushUtils.config. loadData asks
 * the server for preload data through fetchPreloadData and passes the response to PreloadCallback
 * along with this fragment. loadType records whether a request is the first load or a pull-down
 * refresh, which decides whether the loading status is shown. onCreateView must bind the views,
 * and onViewCreated must create the tracker, before refreshGroups or loadData can run.
 */
package com.ixvorix.repair.ui.vod.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.fragment.BaseFragment;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.document.adapter.BannerAdapter;
import com.ixvorix.repair.ui.vod.adapter.CourseGroupAdapter;
import com.ixvorix.repair.ui.vod.adapter.VodCategoryAdapter;
import com.ixvorix.repair.ui.vod.view.VodCateItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityActionRunnable;
import unnamed.AdCoverItem;
import unnamed.ApiClient;
import unnamed.BannerLink;
import unnamed.ChildClickListener;
import unnamed.ClickHandler;
import unnamed.CollectionUtils;
import unnamed.CourseGroup;
import unnamed.CourseQuery;
import unnamed.HomeData;
import unnamed.ItemClickHandler;
import unnamed.LoadMode;
import unnamed.MoreClickListener;
import unnamed.Navigator;
import unnamed.PreloadCallback;
import unnamed.PushUtils;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;

/**
 * 课程推荐
 */
public class CourseRecommendFragment extends BaseFragment implements OnRefreshListener, OnBannerListener {
    // Refresh View
    public SmartRefreshLayout refreshLayout;

    /**
     * Status overlay around refreshLayout, created in onViewCreated together with its retry
     * action. loadData and refreshGroups switch its state, so both depend on it being set first.
     */
    public StatusLayoutManager.LoadService loadingTracker;

    public TextView searchHint;

    public Banner bannerView;

    public RecyclerView groupRecycler;

    public RecyclerView categoryRecycler;

    // Load Mode
    public LoadMode loadType = LoadMode.FirstToLoad;

    /**
     * Kept as a field so that refreshGroups can replace its groups each time the config is
     * redrawn.
     */
    public CourseGroupAdapter courseGroupAdapter;

    /**
     * Builds a CourseQuery flagged as a first find and passes the given choice filter and charge
     * values through unchanged.
     */
    public static CourseQuery createQuery(int choiceFilter, int charge) {
        CourseQuery query = new CourseQuery();
        query.setFirstFind(true);
        query.setCharge(charge);
        query.setChoiceFilter(choiceFilter);

        return query;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the root layout without attaching it and caches the views that onViewCreated
        // configures later; none of them is set up here.
        View view = inflater.inflate(R.layout.vod_course_root, container, false);

        refreshLayout = view.findViewById(R.id.refresh_layout);

        searchHint = view.findViewById(R.id.search_hint);

        bannerView = view.findViewById(R.id.banner);

        groupRecycler = view.findViewById(R.id.group_recycler);

        categoryRecycler = view.findViewById(R.id.category_recycler);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only pull-down refresh is enabled. Load-more and auto load-more are off because every
        // section is rebuilt from one HomeData object, so there is no further page to fetch.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        searchHint.setHint("搜索课程");
        searchHint.setOnClickListener(new ClickHandler(5, this));

        // The banner starts with an empty list, and refreshGroups supplies the ads through
        // setDatas once a config is available. Banner clicks come back to OnBannerClick on this
        // fragment.
        ArrayList bannerAdList = new ArrayList<>(0);
        BannerAdapter bannerAdapter = new BannerAdapter(bannerAdList);
        bannerView.addBannerLifecycleObserver(this) //添加生命周期观察者
                .setAdapter(bannerAdapter)
                .setIndicator(new CircleIndicator(getContext()))
                .setOnBannerListener(this);

        // Categories come from RepairHelper rather than from a request, and the grid layout
        // manager below places them five to a row.
        ArrayList categories = RepairHelper.getCategories();
        BaseRecyclerViewAdapter categoryAdapter = new VodCategoryAdapter(activity, categories);
        categoryAdapter.itemClickListener = new ItemClickHandler(5, this, categoryAdapter);

        categoryRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        categoryRecycler.setAdapter(categoryAdapter);
        categoryRecycler.addItemDecoration(new VodCateItemDecoration(activity));
        CollectionUtils.disableOverScroll(categoryRecycler);
        categoryRecycler.setBackgroundResource(android.R.color.white);
        categoryRecycler.setFocusable(false);

        courseGroupAdapter = new CourseGroupAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        groupRecycler.setLayoutManager(layoutManager);
        groupRecycler.setAdapter(courseGroupAdapter);

        courseGroupAdapter.setOnChildClickListener(new ChildClickListener(this));

        courseGroupAdapter.setOnMoreClick(new MoreClickListener(this));

        // The tracker must exist before refreshGroups runs, because refreshGroups switches it to
        // status 3 when no config is cached.
        loadingTracker = StatusLayoutManager.getInstance().wrapView(refreshLayout);
        loadingTracker.retryAction = new ActivityActionRunnable(7, this);

        // Draws any cached config first, and only fetches from the server when PushUtils reports
        // that no config is set.
        refreshGroups();

        if (!PushUtils.isConfigSet()) {
            loadData();
        }
    }

    /**
     * Sends the preload request. Only a first load switches the tracker to status 1, so a
     * pull-down refresh leaves the refresh header as the only indicator. PreloadCallback handles
     * the result.
     */
    public final void loadData() {
        if (LoadMode.FirstToLoad.equals(loadType)) {
            loadingTracker.switchStatus(1);
        }

        ApiClient.getService().fetchPreloadData().enqueue(new PreloadCallback(this));
    }

    /**
     * 刷新课程组
     */
    public final void refreshGroups() {
        // A null config means nothing is loaded yet, so the else branch switches the tracker to
        // status 3 instead of drawing.
        HomeData homeData = PushUtils.config;
        if (homeData != null) {
            // nullToEmptyList is applied to each list so that a missing section gives the banner
            // or a group an empty list rather than null.
            List banners = RepairHelper.nullToEmptyList(homeData.getVideoBannerAds());
            bannerView.setDatas(banners);

            List chooses = RepairHelper.nullToEmptyList(homeData.getChoiceFreeCourses());
            List vips = RepairHelper.nullToEmptyList(homeData.getChoiceVIPCourses());
            List latests = RepairHelper.nullToEmptyList(homeData.getLatestCourses());

            // The groups are added in a fixed order: featured, then VIP, then latest. The numeric
            // constructor arguments are passed exactly as written.
            ArrayList<CourseGroup> groups = new ArrayList<>(3);
            groups.add(new CourseGroup("精选课程", 2, chooses));
            groups.add(new CourseGroup("VIP专享课程", 3, vips));
            groups.add(new CourseGroup("最新课程", 1, latests));

            courseGroupAdapter.setGroups(groups);
        } else {
            loadingTracker.switchStatus(3);
        }
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Marks the request as a pull-down refresh before loading, so loadData does not switch the
        // tracker to its loading status.
        loadType = LoadMode.PullDownToRefresh;
        loadData();
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        // The cast requires every banner item to be an AdCoverItem. Only its title and advertising
        // URL are copied into the BannerLink that opens in a web activity.
        AdCoverItem cover = (AdCoverItem) data;
        BannerLink banner = new BannerLink();
        banner.title = cover.getTitle();
        banner.url = cover.getAdvertisingUrl();

        Navigator.navigateWebActivity(getContext(), banner);
    }
}
