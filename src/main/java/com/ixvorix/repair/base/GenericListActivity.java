/*
 * Base activity for a paged list filled by one API call; subclasses supply the adapter, the
 * Retrofit call, a parser from the response payload to items, and a data name. onCreate builds the
 * RecyclerView and refresh layout, wraps the refresh layout in a status layout and starts the
 * first load. Pull-down, pull-up and reload each set loadType and then call loadData, which
 * enqueues createCall and hands the outcome, along with loadType, to ListStateUtils to update the
 * refresh layout, status view and adapter. createCall runs on every load and must return a new
 * Call each time, since a Retrofit Call can be enqueued only once.
 */
package com.ixvorix.repair.base;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvorix.repair.R;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityActionRunnable;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import unnamed.ListStateUtils;
import unnamed.LoadMode;
import unnamed.OnItemClickListener;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;

/**
 * 通用列表页面
 *
 * @param <T> 数据类型
 * @param <V> API 数据类型
 */
public abstract class GenericListActivity<T, V> extends ToolbarActivity implements OnItemClickListener, OnRefreshLoadMoreListener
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
        // Subclasses override this to change the spacing; the result is added without a null
        // check, so it must not be null.
        return new CommonItemDecoration(this);
    }

    /**
     * 创建 API
     * @return Call<ApiResponse<V>>
     */
    public abstract Call<ApiResponse<V>> createCall();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This layout must contain both views looked up next, or findViewById returns null and the
        // setup below fails.
        setContentView(2131492940);

        refreshLayout = findViewById(2131297533);

        recyclerView = findViewById(2131297385);

        adapter = this.createAdapter();
        adapter.f = this;

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(this.createItemDecoration());
        CollectionUtils.setDefaultItemAnimator(recyclerView);
        recyclerView.setBackgroundResource(R.color.white);
        recyclerView.setNestedScrollingEnabled(false);

        // With auto load-more, the refresh layout can call onLoadMore when the list is scrolled to
        // its end, without a pull gesture.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        StatusLayoutManager slm = StatusLayoutManager.getInstance();

        // wrapView puts a status container in the refresh layout's place; it has to happen before
        // loadData, which switches loadService's status on a first load.
        loadService = slm.wrapView(refreshLayout);
        loadService.retryAction = new ActivityActionRunnable(16, this);

        loadData();
    }

    @Override
    public void onItemClick(int position)
    {
        // 默认啥也不做
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout)
    {
        // In this mode loadData does not switch the status view, so only the refresh layout's
        // footer shows progress.
        this.loadType = LoadMode.PullUpToLoad;
        loadData();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout)
    {
        loadType = LoadMode.PullDownToRefresh;
        // Clearing the no-more-data flag enables load-more again after an earlier load reached the
        // end of the list.
        this.refreshLayout.setNoMoreData(false);

        loadData();
    }

    /**
     * 重新加载
     */
    public final void reload()
    {
        // An empty collection is reloaded as a first load, so the status view shows loading;
        // otherwise this runs a pull-down refresh and first clears the no-more-data flag.
        if (RepairHelper.isEmptyCollection(adapter.e))
        {
            loadType = LoadMode.FirstToLoad;
            loadData();
            return;
        }

        loadType = LoadMode.PullDownToRefresh;
        refreshLayout.setNoMoreData(false);

        loadData();
    }

    /**
     * 加载数据
     */
    public final void loadData()
    {
        // The local copy is used only for the first-load check; the callbacks read the field
        // again, so they see any mode set after this call and before the response arrives.
        LoadMode loadType = this.loadType;
        if (LoadMode.FirstToLoad.equals(loadType))
        {
            loadService.switchStatus(1);
        }

        Call<ApiResponse<V>> call = this.createCall();
        call.enqueue(new Callback<ApiResponse<V>>()
        {
            @Override
            public final void onFailure(Call<ApiResponse<V>> call, Throwable t)
            {
                // Network errors, and exceptions raised while building the request or reading the
                // response, land here and end the current mode's load with an error.
                Log.e("Repair", "Load data failed.", t);

                ListStateUtils.finishLoadWithError(refreshLayout, GenericListActivity.this.loadType, loadService);
            }

            @Override
            public final void onResponse(Call<ApiResponse<V>> call, Response<ApiResponse<V>> response)
            {
                // Checks run in order: an ok body goes to onDataLoaded, a successful response with
                // a not-ok body goes to handleLoadError with the server's error, a login redirect
                // goes to RepairHelper, and anything else ends the load with a generic error.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    // 请求成功
                    onDataLoaded(response.body().getData());

                    return;
                }

                if (response.isSuccessful() && !response.body().isOkey())
                {
                    // 请求成功但请求逻辑异常
                    ListStateUtils.handleLoadError(refreshLayout, GenericListActivity.this.loadType, loadService,
                            response.body().getError());

                    return;
                }

                if (RepairHelper.isLoginRedirect(response))
                {
                    // No ListStateUtils call is made on this path, so the refresh layout and
                    // status view are left as they are.
                    RepairHelper.handleHttpRedirect(response, GenericListActivity.this, true);

                    return;
                }

                // 直接回显错误
                ListStateUtils.finishLoadWithError(refreshLayout, GenericListActivity.this.loadType, loadService);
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
        // Subclasses can override this to pre-process the payload; the default passes the parsed
        // list, the data name and the current loadType to applyLoadResult.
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

}
