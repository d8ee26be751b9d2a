/*
 * Retrofit callback that feeds one page of goods into the goods list screen through
 * ListStateUtils. It reads the activity's refresh layout, load type, status helper and adapter
 * when the response arrives, so the result is applied in whatever load mode the activity holds at
 * that moment.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.mall.goods.GoodsListActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GoodsListCallback implements Callback<ApiResponse<PageData<GoodsItem>>> {

    public final GoodsListActivity activity;

    public GoodsListCallback(GoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<PageData<GoodsItem>>> call, Response<ApiResponse<PageData<GoodsItem>>> response) {
        // HTTP success with an ok body fills the list. HTTP success with a failing body shows that
        // body's error. Any other HTTP status goes to login handling or ends loading as an error.
        if (response.isSuccessful() && response.body().isOkey()) {
            List<GoodsItem> newItems = response.body().getData().getList();
            // The Chinese text is the empty-state message handed to applyLoadResult.
            ListStateUtils.applyLoadResult(activity.refreshLayout, activity.loadType, activity.statusHelper, activity.adapter, newItems, "暂无相关商品");
        } else if (response.isSuccessful() && !response.body().isOkey()) {
            ListStateUtils.handleLoadError(activity.refreshLayout, activity.loadType, activity.statusHelper, response.body().getError());
        } else {
            // Only a response that RepairHelper recognises as a login redirect goes to redirect
            // handling, passing true along with the activity.
            if (RepairHelper.isLoginRedirect(response))
                RepairHelper.handleHttpRedirect(response, activity, true);
            else
                ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadType, activity.statusHelper);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<PageData<GoodsItem>>> call, Throwable t) {
        Log.e("Repair", "Load data failed.", t);
        ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadType, activity.statusHelper);
    }

}
