/*
 * Runs the document home tab: a banner carousel of ads above a two-column grid of category tiles
 * built in code, with pull-to-refresh. Banner data lives in the shared PushUtils.config.
 * loadPreloadData fetches it through ApiClient, stores it there and calls updateBanners, which
 * either gives the list to the banner or switches the loading helper to status 3. A fetch starts
 * on resume while no config is set, on pull-to-refresh, and when the tab is shown with an empty
 * banner and no config.
 */
package com.ixvorix.repair.ui.document.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.document.activity.DieselCommonRailActivity;
import com.ixvorix.repair.ui.document.adapter.BannerAdapter;
import com.ixvorix.repair.ui.document.adapter.DocumentCateAdapter;
import com.ixvorix.repair.ui.document.widget.DocumentCateItemDecoration;
import com.ixvorix.repair.ui.faultcode.activity.CarFaultCodeSearchActivity;
import com.ixvorix.repair.ui.vin.activity.VinQueryActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityActionRunnable;
import unnamed.AdCoverItem;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BannerLink;
import unnamed.CategoryItem;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.EditTextUtils;
import unnamed.FreeItemHolder;
import unnamed.HomeData;
import unnamed.ListStateUtils;
import unnamed.LoadMode;
import unnamed.Navigator;
import unnamed.OnItemClickListener;
import unnamed.PushUtils;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;

public class DocumentHomeTabFragment extends Fragment implements OnRefreshListener, OnItemClickListener, OnBannerListener {

    /**
     * The network callback also uses refreshLayout and loadingHelper, so both must be assigned in
     * onCreateView and onViewCreated before any load starts.
     */
    public SmartRefreshLayout refreshLayout;
    public StatusLayoutManager.LoadService loadingHelper;

    public Banner banner;
    public RecyclerView recyclerView;

    /**
     * Starts as FirstToLoad. onRefresh switches it to PullDownToRefresh and no code here sets it
     * back, so only loads before the first pull switch to status 1.
     */
    public LoadMode loadState = LoadMode.FirstToLoad;

    public DocumentCateAdapter cateAdapter;

    public DocumentHomeTabFragment() {

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_home_layout, container, false);

        this.refreshLayout = view.findViewById(R.id.refresh_layout);
        this.banner = view.findViewById(R.id.banner);
        this.recyclerView = view.findViewById(R.id.recycler_view);

        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only pull-down refresh is enabled, and it is routed to onRefresh below; load-more stays
        // off.
        this.refreshLayout.setEnableAutoLoadMore(false);
        this.refreshLayout.setEnableRefresh(true);
        this.refreshLayout.setEnableLoadMore(false);
        this.refreshLayout.setOnRefreshListener(this);

        // The loading helper wraps the banner view, so the status switches below apply to the
        // banner area. Its retry action is an ActivityActionRunnable bound to this fragment.
        this.loadingHelper = StatusLayoutManager.getInstance().wrapView(this.banner);
        this.loadingHelper.retryAction = new ActivityActionRunnable(11, this);

        // The banner starts with an empty list, and updateBanners later replaces it through
        // setDatas.
        List<AdCoverItem> list = new ArrayList<>(1);
        BannerAdapter adapter = new BannerAdapter(list);
        this.banner.addBannerLifecycleObserver(this).setAdapter(adapter).setIndicator(new CircleIndicator(getContext())).setOnBannerListener(this);

        FragmentActivity activity = getActivity();
        DeviceUtils.getVisibleHeightDp(activity);

        CategoryItem freeDocumentItem = FreeItemHolder.item;
        ArrayList<CategoryItem> list2 = new ArrayList<>(10);

        // Each tile gets a title, an id, an icon and a type. In onItemClick, negative ids open
        // screens directly and all other ids go to Navigator.openCategory.
        CategoryItem item = new CategoryItem();
        item.title = "\u7ef4\u4fee\u8d44\u6599";
        item.id = 3;
        item.iconRes = R.drawable.document_icon_maintenance_data;
        item.type = 1;

        // addAndCreate receives the filled item and returns the object that the next tile's fields
        // are written into; the last tile is added to list2 directly at the end.
        item = EditTextUtils.addAndCreate(list2, item);
        item.title = "VIN\u67e5\u8be2";
        item.id = -3;
        item.iconRes = R.drawable.document_icon_vin_query;
        item.type = 1;
        item = EditTextUtils.addAndCreate(list2, item);
        item.title = "\u67f4\u6cb9\u5171\u8f68";
        item.id = -2;
        item.iconRes = R.drawable.document_icon_diesel_common_rail;
        item.type = 2;
        item = EditTextUtils.addAndCreate(list2, item);
        item.title = "\u4e13\u4fee\u8d44\u6599";
        item.id = 20;
        item.iconRes = R.drawable.document_icon_special_data;
        item.type = 1;

        item = EditTextUtils.addAndCreate(list2, item);
        item.title = "\u65b0\u80fd\u6e90\u6c7d\u8f66";
        item.id = 4;
        item.iconRes = R.drawable.document_icon_new_energy;
        item.type = 1;
        item = EditTextUtils.addAndCreate(list2, item);
        item.title = "\u9488\u811a\u5b9a\u4e49";
        item.id = 6;
        item.iconRes = R.drawable.document_icon_needle;
        item.type = 1;
        item = EditTextUtils.addAndCreate(list2, item);
        item.title = "\u6b63\u65f6\u5339\u914d";
        item.id = 2;
        item.iconRes = R.drawable.document_icon_timing_match;
        item.type = 1;
        item = EditTextUtils.addAndCreate(list2, item);
        item.title = "\u6545\u969c\u67e5\u8be2";
        item.id = -1;
        item.iconRes = R.drawable.document_icon_failure_code;
        item.type = 1;
        item = EditTextUtils.addAndCreate(list2, item);
        item.title = "\u6280\u672f\u901a\u75c5";
        item.id = 10;
        item.iconRes = R.drawable.document_icon_tsb;
        item.type = 1;
        item = EditTextUtils.addAndCreate(list2, item);
        item.title = "\u4fdd\u517b\u706f\u5f52\u96f6";
        item.id = 1;
        item.iconRes = R.drawable.document_icon_return_zero;
        item.type = 1;
        list2.add(item);

        this.cateAdapter = new DocumentCateAdapter(this.getContext(), (ArrayList) list2);
        this.cateAdapter.itemClickListener = this;

        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.cateAdapter);
        this.recyclerView.addItemDecoration(new DocumentCateItemDecoration(this.getContext()));

        CollectionUtils.setDefaultItemAnimator(this.recyclerView);

        this.recyclerView.setBackgroundResource(R.color.white);
        this.recyclerView.setFocusable(false);

        // Fills the banner from any config already cached by an earlier load; with none cached it
        // switches to status 3 until a fetch succeeds.
        updateBanners();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Acts only when the tab becomes visible with no banner pages. A cached config is applied
        // after switching to status 2; otherwise the data is fetched.
        if (!hidden && this.banner.getAdapter().getRealCount() == 0) {
            if (PushUtils.isConfigSet()) {
                this.loadingHelper.switchStatus(2);
                updateBanners();
            } else {
                loadPreloadData();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Resuming fetches only while PushUtils.isConfigSet() is false; once it reports true,
        // resume makes no request.
        if (!PushUtils.isConfigSet()) {
            loadPreloadData();
        }
    }

    @Override
    public final void onItemClick(int position) {
        // For example, a tile with id -2 opens DieselCommonRailActivity, and one with id 20 goes
        // to Navigator.openCategory.
        CategoryItem item = (CategoryItem) this.cateAdapter.getItem(position);
        if (-1 == item.id) {
            Context context = getContext();
            Intent intent = new Intent(context, CarFaultCodeSearchActivity.class);
            context.startActivity(intent);
        } else if (-2 == item.id) {
            Context context = getContext();
            Intent intent = new Intent(context, DieselCommonRailActivity.class);
            context.startActivity(intent);
        } else if (-3 == item.id) {
            FragmentActivity activity = getActivity();
            int mode = VinQueryActivity.defaultMode;
            RepairHelper.startActivityWithExtras(activity, VinQueryActivity.class, null, Boolean.FALSE);
        } else {
            Navigator.openCategory(this.getContext(), item);
        }
    }

    @Override
    public final void OnBannerClick(Object object, int position) {
        AdCoverItem bannerItem = (AdCoverItem) object;

        // Only the banner item's title and advertising URL are passed on; the click position is
        // not used.
        BannerLink bannerLink = new BannerLink();
        bannerLink.title = bannerItem.getTitle();
        bannerLink.url = bannerItem.getAdvertisingUrl();

        Navigator.openBannerLink(this.getContext(), bannerLink);
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Marks the load as a pull refresh, so loadPreloadData skips the status 1 switch and the
        // error helpers receive this mode.
        this.loadState = LoadMode.PullDownToRefresh;
        loadPreloadData();
    }

    public final void loadPreloadData() {
        if (LoadMode.FirstToLoad.equals(this.loadState)) {
            this.loadingHelper.switchStatus(1);
        }

        // The callback runs asynchronously and uses the fragment's loadingHelper, refreshLayout
        // and loadState fields as they are when it completes.
        ApiClient.getInstance().fetchPreloadData().enqueue(new Callback<ApiResponse<HomeData>>() {
            @Override
            public void onResponse(Call<ApiResponse<HomeData>> call, Response<ApiResponse<HomeData>> response) {
                try {
                    // A successful response whose body reports okey stores the data and updates
                    // the banners. A successful one that is not okey passes the server's error
                    // text to handleLoadError. An unsuccessful HTTP response ends through
                    // finishLoadWithError.
                    if (response.isSuccessful() && response.body().isOkey()) {
                        loadingHelper.switchStatus(2);

                        refreshLayout.finishRefresh(true);

                        // This must happen before updateBanners, which reads the banners from
                        // PushUtils.config rather than from the response.
                        PushUtils.config = response.body().getData();

                        updateBanners();
                    } else if (response.isSuccessful() && !response.body().isOkey()) {
                        String error = response.body().getError();
                        ListStateUtils.handleLoadError(refreshLayout, loadState, loadingHelper, error);
                    } else {
                        ListStateUtils.finishLoadWithError(refreshLayout, loadState, loadingHelper);
                    }
                } catch (Throwable e) {
                    Log.e("Repair", "Load preload data failed.", e);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<HomeData>> call, Throwable t) {
                // A transport failure ends the load the same way as an unsuccessful HTTP response.
                Log.e("Repair", "Fetch preload data failed.", t);

                ListStateUtils.finishLoadWithError(refreshLayout, loadState, loadingHelper);
            }
        });
    }

    public final void updateBanners() {
        // Reads only the shared config, so the banner shows whatever the last successful fetch
        // stored.
        HomeData homeData = PushUtils.config;

        List<AdCoverItem> bannerList = null;
        if (homeData != null) {
            bannerList = homeData.getDocumentBannerAds();
        }

        // A null config leaves the list null. When isEmptyCollection reports the list empty, the
        // helper switches to status 3 and the banner's current pages are left unchanged.
        if (RepairHelper.isEmptyCollection(bannerList)) {
            this.loadingHelper.switchStatus(3);
        } else {
            this.banner.setDatas(bannerList);
        }
    }

}
