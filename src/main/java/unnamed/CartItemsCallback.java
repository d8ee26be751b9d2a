/*
 * Handles the response for the cart page load. On success the items are stored in CartCache, given
 * to the adapter, the summary is recomputed and the loading state is switched. A non-okey body
 * sets the server error as the state's tag before switching. A login redirect goes to
 * RepairHelper, and any other failure switches the state.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.mall.activity.CartGoodsListActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 购物车页加载购物车条目的回调：保存到全局购物车并刷新列表与统计
 */
public final class CartItemsCallback implements Callback<ApiResponse<CartItems>>
{
    public final CartGoodsListActivity activity;

    public CartItemsCallback(CartGoodsListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<CartItems>> call, Response<ApiResponse<CartItems>> response)
    {
        if (response.isSuccessful() && response.body().isOkey())
        {
            List<CartItem> items = response.body().getData().getItems();
            CartCache.setItems(items);

            activity.cartAdapter.b(items);
            // The summary is refreshed only after the adapter holds the new items.
            activity.refreshSummary();
            activity.loadingState.switchStatus(2);
        }
        else if (response.isSuccessful() && !response.body().isOkey())
        {
            // The tag is set before the switch so the error view can read the message.
            activity.loadingState.tag = response.body().getError();
            activity.loadingState.switchStatus(3);
        }
        else if (RepairHelper.isLoginRedirect(response))
        {
            RepairHelper.handleHttpRedirect(response, activity, true);
        }
        else
        {
            activity.loadingState.switchStatus(3);
        }
        // Runs after every onResponse branch, so the next load counts as a pull-down refresh
        // whatever the outcome. onFailure does not reset it.
        activity.loadType = LoadMode.PullDownToRefresh;
    }

    @Override
    public void onFailure(Call<ApiResponse<CartItems>> call, Throwable t)
    {
        Log.e("Repair", "Load cart failed.", t);
        activity.loadingState.switchStatus(3);
    }
}
