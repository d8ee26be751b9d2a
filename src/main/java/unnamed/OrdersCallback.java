/*
 * Applies an order list response to OrderListFragment according to fragment.loadType. A first load
 * replaces the groups and shows either content or an empty state, a pull-down refresh replaces
 * them and ends the refresh, and a pull-up load appends them or reports no more data. Business
 * errors, unexpected responses, rendering exceptions and network failures all go through
 * ListStateUtils, while login redirects are handed to RepairHelper.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.mall.fragment.OrderListFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单列表的加载结果：按加载方式替换或追加订单
 */
public final class OrdersCallback implements Callback<ApiResponse<OrderList>>
{
    public final OrderListFragment fragment;

    public OrdersCallback(OrderListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ApiResponse<OrderList>> call, Response<ApiResponse<OrderList>> response)
    {
        if (response.isSuccessful() && response.body().isOkey())
        {
            try
            {
                // A null list becomes empty so the branches below need no null checks; a null data
                // object still throws and is caught below.
                List<OrderDetail> dataList = RepairHelper.nullToEmptyList(response.body().getData().getList());
                if (LoadMode.FirstToLoad.equals(fragment.loadType))
                {
                    // The boolean from setGroups picks content (status 2) or the empty state
                    // (status 5) tagged with the empty-order message.
                    if (fragment.orderAdapter.setGroups(dataList))
                    {
                        fragment.loadingHelper.switchStatus(2);
                    }
                    else
                    {
                        fragment.loadingHelper.tag = "暂无订单";
                        fragment.loadingHelper.switchStatus(5);
                    }
                }
                else if (LoadMode.PullDownToRefresh.equals(fragment.loadType))
                {
                    fragment.orderAdapter.setGroups(dataList);
                    fragment.refreshLayout.finishRefresh();
                }
                else if (LoadMode.PullUpToLoad.equals(fragment.loadType))
                {
                    // An empty page marks the end of data; finishLoadMore is still called
                    // afterwards in both cases.
                    if (RepairHelper.isEmptyCollection(dataList))
                    {
                        fragment.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    else
                    {
                        fragment.orderAdapter.addGroups(dataList);
                    }
                    fragment.refreshLayout.finishLoadMore();
                }
            }
            catch (Throwable t)
            {
                // Any exception while rendering is reported as a load error for the current load
                // type.
                Log.e("Repair", "Render order list failed.", t);
                ListStateUtils.finishLoadWithError(fragment.refreshLayout, fragment.loadType, fragment.loadingHelper);
            }
        }
        else if (response.isSuccessful() && !response.body().isOkey())
        {
            ListStateUtils.handleLoadError(fragment.refreshLayout, fragment.loadType, fragment.loadingHelper, response.body().getError());
        }
        else if (RepairHelper.isLoginRedirect(response))
        {
            RepairHelper.handleHttpRedirect(response, fragment.getActivity(), true);
        }
        else
        {
            ListStateUtils.finishLoadWithError(fragment.refreshLayout, fragment.loadType, fragment.loadingHelper);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<OrderList>> call, Throwable t)
    {
        Log.e("Repair", "Fetch orders failed.", t);
        ListStateUtils.finishLoadWithError(fragment.refreshLayout, fragment.loadType, fragment.loadingHelper);
    }
}
