/*
 * Lists after-sale orders page by page with pull-to-refresh and pull-up loading. onCreate
 * configures the refresh layout and the section adapter, requests the first page and registers
 * with EventBus. Each load records how it was started in loadState; a load-more sends an offset
 * taken from a loaded order's id, and the other loads send 0, with AfterSaleListCallback handling
 * the reply. An AfterSaleChangedEvent, as posted by AfterSaleDetailActivity, refetches that single
 * order and replaces it in place.
 */
package com.ixvorix.repair.ui.mall.aftersale;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixvorix.repair.ui.mall.adapter.AfterSaleOrderSectionAdapter;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AfterSaleCancelCallback;
import unnamed.AfterSaleChangedEvent;
import unnamed.ListenerDispatcher;
import unnamed.AfterSaleNoRequest;
import unnamed.AfterSaleOrder;
import unnamed.AfterSaleListCallback;
import unnamed.AfterSaleOrdersRequest;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.IndexedClickListener;
import unnamed.LoadMode;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;

public class AfterSaleListActivity extends ToolbarActivity implements OnRefreshLoadMoreListener
{
    public static final int DEFAULT_OFFSET = 0;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView orderList;

    public AfterSaleOrderSectionAdapter orderAdapter;

    public StatusLayoutManager.LoadService statusView;

    /**
     * Starts as FirstToLoad. onRefresh and onLoadMore overwrite it before each load, and
     * loadOrders reads it to choose the offset and whether to switch the status view.
     */
    public LoadMode loadState = LoadMode.FirstToLoad;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(2131492898);
        this.setToolbarTitleRes(2131886561);

        this.refreshLayout = this.findViewById(2131297520);
        this.orderList = this.findViewById(2131297353);

        // Both gestures go to this activity as the listener: pull-down calls onRefresh and pull-up
        // or auto load calls onLoadMore.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Must be created before loadOrders, which switches it on the first load. The retry
        // listener gets index 1 and this activity.
        statusView = StatusLayoutManager.getInstance().wrapView(refreshLayout);
        statusView.retryAction = new IndexedClickListener(1, this);

        orderAdapter = new AfterSaleOrderSectionAdapter(this);

        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this);

        orderList.setLayoutManager(recyclerLayoutManager);
        orderList.setAdapter(orderAdapter);
        orderAdapter.setOnChildClickListener(new ListenerDispatcher(2, this));
        orderAdapter.setClickListener(new AfterSaleCancelCallback(this));

        // The first request runs with loadState FirstToLoad and offset 0.
        this.loadOrders();

        // Registration here is paired with unregister in onDestroy, which unregisters before
        // super.onDestroy so no event reaches a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy()
    {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public final void onRefresh(final RefreshLayout refreshLayout)
    {
        // With PullDownToRefresh, loadOrders sends offset 0 and leaves the status view alone.
        loadState = LoadMode.PullDownToRefresh;

        this.loadOrders();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // With PullUpToLoad and at least one loaded order, loadOrders sends that order's id as the
        // offset.
        loadState = LoadMode.PullUpToLoad;

        this.loadOrders();
    }

    /**
     * 加载订单列表
     */
    public final void loadOrders()
    {
        if (LoadMode.FirstToLoad.equals(loadState))
        {
            statusView.switchStatus(1);
        }

        int offset = 0;
        // The offset is the id of the order CollectionUtils.getFromEnd picks from the groups with
        // 1; if that order's id is 120, the request sends 120. An empty list, or any other load
        // mode, sends 0.
        if (LoadMode.PullUpToLoad.equals(loadState) && !RepairHelper.isEmptyCollection(orderAdapter.getGroups()))
        {
            AfterSaleOrder order = (AfterSaleOrder) CollectionUtils.getFromEnd(1, orderAdapter.getGroups());

            offset = order.getId();
        }

        AfterSaleOrdersRequest request = new AfterSaleOrdersRequest();
        request.setOffset(offset);

        ApiClient.getMallApi().fetchAfterSaleOrders(request).enqueue(new AfterSaleListCallback(this));
    }

    /**
     * ASYNC mode makes EventBus run this on a background thread, so the detail screen's post does
     * not wait for the request to be enqueued.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(AfterSaleChangedEvent event)
    {
        String afterSaleNo = event.afterSaleNo;

        AfterSaleNoRequest request = new AfterSaleNoRequest();
        request.setAfterSaleNo(afterSaleNo);

        ApiClient.getMallApi().fetchAfterSaleOrder(request).enqueue(new Callback<ApiResponse<AfterSaleOrder>>()
        {
            @Override
            public final void onResponse(Call<ApiResponse<AfterSaleOrder>> call, Response<ApiResponse<AfterSaleOrder>> response)
            {
                try
                {
                    if (response.isSuccessful() && response.body().isOkey())
                    {
                        AfterSaleOrder order = response.body().getData();

                        // The loaded orders are scanned by after-sale number, and only the first
                        // match is replaced and redrawn with changeGroup. If the order is not
                        // among the loaded pages, nothing changes; any exception during the scan
                        // is logged.
                        List<AfterSaleOrder> groups = AfterSaleListActivity.this.orderAdapter.getGroups();
                        for (int i = 0; i < groups.size(); i++)
                        {
                            if (groups.get(i).getAfterSaleNo().equals(afterSaleNo))
                            {
                                groups.set(i, order);

                                AfterSaleListActivity.this.orderAdapter.changeGroup(i);
                                break;
                            }
                        }
                    }
                }
                catch (Throwable e)
                {
                    Log.e("Repair", "Fetch order data failed.", e);
                }
            }

            @Override
            public final void onFailure(Call<ApiResponse<AfterSaleOrder>> call, Throwable throwable)
            {
                // A failed fetch is only logged, and the row keeps its earlier data.
                Log.e("Repair", "Fetch order data failed.", throwable);
            }
        });
    }
}
