/*
 * Base fragment for a paged list filled by one API call; subclasses supply the adapter, the
 * Retrofit call, a parser and a data name, and can replace the views, the item decoration and
 * nested scrolling. onCreateView inflates the layout and calls initViews to find the refresh
 * layout and RecyclerView, then onViewCreated wires them up, wraps the refresh layout in a status
 * layout and starts a load. Refresh and load-more set loadType and call loadData, which enqueues
 * createCall and passes the result, along with loadType, to ListStateUtils. Both callbacks drop
 * the result once the fragment is no longer added.
 */
package com.ixvorix.repair.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.fragment.BaseFragment;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.ListStateUtils;
import unnamed.LoadMode;
import unnamed.OnItemClickListener;
import unnamed.ReloadListener;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;

/**
 * 通用列表页签
 *
 * @param <T> 数据类型
 * @param <V> API 数据类型
 */
public abstract class GenericListFragment<T, V> extends BaseFragment implements OnItemClickListener, OnRefreshLoadMoreListener
{
    /**
     * 刷新
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * 状态
     */
    public StatusLayoutManager.LoadService loadService;

    /**
     * 表格
     */
    public RecyclerView recyclerView;

    /**
     * Recycler 适配器
     */
    public BaseRecyclerViewAdapter<T> adapter;

    /**
     * Load 类型
     */
    public LoadMode loadType = LoadMode.FirstToLoad;

    /**
     * 创建 RecyclerViewAdapter
     * @return BaseRecyclerViewAdapter
     */
    public abstract BaseRecyclerViewAdapter<T> createAdapter();

    /**
     * 创建 RecyclerView 间距
     * @return ItemDecoration
     */
    public RecyclerView.ItemDecoration createItemDecoration()
    {
        // This is called from onViewCreated, when getContext is available; an override can return
        // null to add no decoration.
        return new CommonItemDecoration(getContext());
    }

    /**
     * 创建 API
     * @return Call<ApiResponse<V>>
     */
    public abstract Call<ApiResponse<V>> createCall();

    /**
     * 加载数据
     */
    public final void loadData()
    {
        LoadMode loadType = this.loadType;
        if (LoadMode.FirstToLoad.equals(loadType))
        {
            loadService.switchStatus(1);
        }

        // A new Call is needed for each load, because a Retrofit Call can be enqueued only once.
        Call<ApiResponse<V>> call = this.createCall();
        call.enqueue(new Callback<ApiResponse<V>>()
        {
            @Override
            public final void onFailure(Call<ApiResponse<V>> call, Throwable t)
            {
                // Responses can arrive after the fragment has been removed; the result is then
                // dropped instead of updating views of a detached fragment.
                if (!isAdded())
                {
                    Log.e("Repair", "Fragment is destroyed.");

                    return;
                }

                Log.e("Repair", "Load data failed.", t);

                ListStateUtils.finishLoadWithError(refreshLayout, GenericListFragment.this.loadType, loadService);
            }

            @Override
            public final void onResponse(Call<ApiResponse<V>> call, Response<ApiResponse<V>> response)
            {
                if (!isAdded())
                {
                    Log.e("Repair", "Fragment is destroyed.");

                    return;
                }

                // Checks run in order: an ok body is parsed, a successful response with a not-ok
                // body reports the server's error, a login redirect goes to RepairHelper, and
                // anything else ends the load with a generic error.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    // 请求成功
                    onDataLoaded(response.body().getData());

                    return;
                }

                if (response.isSuccessful() && !response.body().isOkey())
                {
                    // 请求成功但请求逻辑异常
                    ListStateUtils.handleLoadError(refreshLayout, GenericListFragment.this.loadType, loadService,
                            response.body().getError());

                    return;
                }

                if (RepairHelper.isLoginRedirect(response))
                {
                    // getActivity is non-null here because isAdded passed above; no ListStateUtils
                    // call is made on this path.
                    RepairHelper.handleHttpRedirect(response, getActivity(), true);

                    return;
                }

                // 直接回显错误
                ListStateUtils.finishLoadWithError(refreshLayout, GenericListFragment.this.loadType, loadService);
            }
        });
    }

    /**
     * 解析数据
     * 
     * @param data API 请求数据
     */
    public void onDataLoaded(V data)
    {
        List<T> list = this.parseList(data);
        String dataName = this.getDataName();
        ListStateUtils.applyLoadResult(refreshLayout, loadType, loadService, adapter, list, dataName);
    }

    /**
     * 解析数据
     * 
     * @param data API 请求数据
     * @return List
     */
    public abstract List<T> parseList(V data);

    /**
     * 加载数据名称
     * @return 加载数据名称
     */
    public abstract String getDataName();

    /**
     * RecyclerView 内部是否夹带 ScrollView
     * @return 是否夹带 ScrollView
     */
    public boolean isNestedScrollEnabled()
    {
        // onViewCreated applies this value to the RecyclerView's nested scrolling.
        return false;
    }

    /**
     * 初始化视图
     * @param view 视图
     */
    public void initViews(View view)
    {
        // An override that finds other views must still assign refreshLayout and recyclerView,
        // since onViewCreated uses both without null checks.
        refreshLayout = view.findViewById(2131297531);

        recyclerView = view.findViewById(2131297383);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(2131493075, container, false);

        initViews(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Setup lives here because the views exist only after onCreateView has returned.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);

        recyclerView.setLayoutManager(manager);

        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null)
        {
            recyclerView.addItemDecoration(itemDecoration);
        }

        CollectionUtils.setDefaultItemAnimator(recyclerView);
        recyclerView.setBackgroundResource(R.color.white);
        boolean nestedScrollEnabled = this.isNestedScrollEnabled();
        recyclerView.setNestedScrollingEnabled(nestedScrollEnabled);

        this.adapter = createAdapter();
        adapter.f = this;

        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        StatusLayoutManager statusLayoutManager = StatusLayoutManager.getInstance();

        // The status container must exist before loadData, which switches loadService's status on
        // a first load.
        loadService = statusLayoutManager.wrapView(refreshLayout);
        loadService.retryAction = new ReloadListener(9, this);

        // loadData uses whatever loadType the fragment holds, so if the view is created again
        // after a refresh or load-more, the new load runs in that mode and not as a first load.
        loadData();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout)
    {
        // In this mode loadData leaves the status view alone; only the refresh layout shows
        // progress.
        this.loadType = LoadMode.PullUpToLoad;
        loadData();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout)
    {
        // Clearing the no-more-data flag enables load-more again after an earlier load reached the
        // end of the list.
        this.loadType = LoadMode.PullDownToRefresh;
        this.refreshLayout.setNoMoreData(false);

        loadData();
    }
}
