/*
 * Builds the case video home screen: a search entry, an ad banner, a five-column category grid and
 * three groups of case videos. onViewCreated wires the views and listeners, then calls
 * bindPreloadData, which fills the banner and groups from the HomeData cached in PushUtils.config.
 * If that cache is null, it switches the status layout to 3 instead. A pull-down refresh sets
 * loadMode and calls loadPreloadData, which enqueues the preload request with a
 * CaseVideoPreloadCallback holding this fragment.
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
import com.ixvorix.repair.ui.document.adapter.BannerAdapter;
import com.ixvorix.repair.ui.vod.adapter.CaseVideoGroupAdapter;
import com.ixvorix.repair.ui.vod.adapter.VodCategoryAdapter;
import com.ixvorix.repair.ui.vod.view.VodCateItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusLayoutManager;
import unnamed.VideoGroup;
import unnamed.PushUtils;
import unnamed.CaseVideoChildClickListener;
import unnamed.CaseVideoMoreClickListener;
import unnamed.CaseVideoPreloadCallback;
import unnamed.BannerLink;
import unnamed.HomeData;
import unnamed.ApiClient;
import unnamed.AdCoverItem;
import unnamed.Navigator;
import unnamed.ReloadListener;
import unnamed.LoadMode;
import unnamed.CategoryClickListener;
import unnamed.RepairHelper;
import unnamed.CollectionUtils;
import unnamed.CourseFilter;
import unnamed.MultiClickListener;

public class CaseVideoRecommendFragment extends BaseFragment //
        implements OnBannerListener, OnRefreshListener {

    public StatusLayoutManager.LoadService loadService;

    public SmartRefreshLayout refreshLayout;

    public TextView searchView;

    public Banner banner;

    public RecyclerView categoryRecycler;

    public RecyclerView groupRecycler;

    public CaseVideoGroupAdapter groupAdapter;

    /**
     * Starts as FirstToLoad and becomes PullDownToRefresh on the first pull-down; no code here
     * sets it back.
     */
    public LoadMode loadMode = LoadMode.FirstToLoad;

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Views are looked up once here and kept in public fields, which onViewCreated and the
        // bind methods use without null checks.
        View rootView = inflater.inflate(2131493084, container, false);

        refreshLayout = rootView.findViewById(2131297545);
        searchView = rootView.findViewById(2131298345);
        banner = rootView.findViewById(2131296375);
        groupRecycler = rootView.findViewById(2131297436);
        categoryRecycler = rootView.findViewById(2131297435);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only pull-down refresh is on; load-more and auto load-more are off, which is why the
        // fragment implements only OnRefreshListener.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        searchView.setHint("搜索案例");
        searchView.setOnClickListener( //
                new MultiClickListener(2, this));

        // 轮播图
        List<AdCoverItem> images = new ArrayList<>(0);
        BannerAdapter adapter = new BannerAdapter(images);
        banner.addBannerLifecycleObserver(this) //
                .setAdapter(adapter) //
                .setIndicator(new CircleIndicator(getContext())) //
                .setOnBannerListener(this);

        // 分类
        ArrayList categories = RepairHelper.getTopCategories();
        BaseRecyclerViewAdapter categoryAdapter = //
                new VodCategoryAdapter(activity, categories);
        // The click type, this fragment and the adapter go to CategoryClickListener, which is then
        // installed as the adapter's item click listener.
        int clickType = 2;
        CategoryClickListener clickListener = new CategoryClickListener(clickType, this,
                categoryAdapter);
        categoryAdapter.onItemClickListener = clickListener;

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        categoryRecycler.setLayoutManager(layoutManager);
        categoryRecycler.setAdapter(categoryAdapter);
        categoryRecycler.addItemDecoration(new VodCateItemDecoration(activity));
        CollectionUtils.disableOverScroll(categoryRecycler);
        categoryRecycler.setBackgroundResource(android.R.color.white);
        categoryRecycler.setFocusable(false);

        groupAdapter = new CaseVideoGroupAdapter(activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);

        groupRecycler.setLayoutManager(linearLayoutManager);
        groupRecycler.setAdapter(groupAdapter);

        groupAdapter.setOnChildClickListener(new CaseVideoChildClickListener(this));
        groupAdapter.setOnMoreClick(new CaseVideoMoreClickListener(this));

        // The status layout wraps the refresh layout, so status switches apply to that view. Retry
        // is handled by a ReloadListener built with code 3 and this fragment.
        loadService = StatusLayoutManager.getInstance().wrapView(refreshLayout);
        loadService.retryAction = new ReloadListener(3, this);

        // Binds whatever HomeData is already cached right away, without making a network call.
        bindPreloadData();
    }

    /**
     * Builds a filter marked as a first find, with the given charge and choice filter. It is
     * static and reads no fragment state.
     */
    public static CourseFilter buildFilter(int choiceFilter, int charge) {
        CourseFilter courseFilter = new CourseFilter();
        courseFilter.setFirstFind(true);
        courseFilter.setCharge(charge);
        courseFilter.setChoiceFilter(choiceFilter);

        return courseFilter;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // loadMode must be set before loadPreloadData runs, because that method reads it to decide
        // whether to show status 1.
        this.loadMode = LoadMode.PullDownToRefresh;
        this.loadPreloadData();
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        // The item is cast to AdCoverItem, which matches the list given to BannerAdapter. Its
        // title and advertising URL become a BannerLink for Navigator to open.
        AdCoverItem image = (AdCoverItem) data;

        BannerLink link = new BannerLink();
        link.title = image.getTitle();
        link.url = image.getAdvertisingUrl();

        Navigator.openBanner(getContext(), link);
    }

    public final void loadPreloadData() {
        LoadMode loadType = this.loadMode;
        if (LoadMode.FirstToLoad.equals(loadType)) {
            loadService.switchStatus(1);
        }

        ApiClient.getInstance().fetchPreloadData().enqueue(new CaseVideoPreloadCallback(this));
    }

    public final void bindPreloadData() {
        // With no cached HomeData, the status switches to 3 and the banner and groups keep
        // whatever they showed before.
        if (PushUtils.config == null) {
            loadService.switchStatus(3);
            return;
        }

        HomeData response = PushUtils.config;

        // Null lists from the response become empty lists, so setDatas and each VideoGroup receive
        // an empty list rather than null.
        List<AdCoverItem> covers = RepairHelper.nullToEmptyList(response.getVideoBannerAds());
        banner.setDatas(covers);

        List recommends = RepairHelper.nullToEmptyList(response.getChoiceFreeCaseVideos());
        List vips = RepairHelper.nullToEmptyList(response.getChoiceVIPCaseVideos());
        List latests = RepairHelper.nullToEmptyList(response.getLatestCaseVideos());

        // The group order is fixed: free choice videos with type 2, then VIP videos with type 3,
        // then the latest videos with type 1. Each group is added even when its list is empty.
        ArrayList<VideoGroup> groups = new ArrayList<>(3);
        groups.add(new VideoGroup("精选案例", 2, recommends));
        groups.add(new VideoGroup("VIP专享案例", 3, vips));
        groups.add(new VideoGroup("最新案例", 1, latests));

        groupAdapter.setGroups(groups);
    }
}
