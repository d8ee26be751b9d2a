/*
 * Renders one page of after-sale orders from a Retrofit response into AfterSaleListActivity's
 * adapter, status view and refresh layout. The activity's loadState, set before the call, decides
 * whether rows replace or extend the adapter and which loading indicator is closed. Business
 * errors, login redirects, other HTTP errors, render exceptions and transport failures each end in
 * a ListStateUtils or RepairHelper call.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.mall.aftersale.AfterSaleListActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AfterSaleListCallback implements Callback<ApiResponse<AfterSaleOrderList>> {

	public final AfterSaleListActivity activity;

	public AfterSaleListCallback(AfterSaleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<ApiResponse<AfterSaleOrderList>> call, Response<ApiResponse<AfterSaleOrderList>> response) {
		if (response.isSuccessful() && response.body().isOkey()) {
			final AfterSaleOrderList data = response.body().getData();
			try {
				// An absent list becomes an empty one, so every branch below can test emptiness
				// instead of null.
				List dataList = RepairHelper.nullToEmptyList(data.getList());
				// First load replaces all groups; an empty result sets the status view's tag and
				// switches to status 5, otherwise to status 2.
				if (LoadMode.FirstToLoad.equals(activity.loadState)) {
					activity.orderAdapter.setGroups(dataList);
					boolean isEmpty = RepairHelper.isEmptyCollection(dataList);
					if (isEmpty) {
						activity.statusView.tag = "暂无订单";
						activity.statusView.switchStatus(5);
					} else {
						activity.statusView.switchStatus(2);
					}
				} else if (LoadMode.PullDownToRefresh.equals(activity.loadState)) {
					activity.orderAdapter.setGroups(dataList);
					activity.refreshLayout.finishRefresh();
				} else if (LoadMode.PullUpToLoad.equals(activity.loadState)) {
					// An empty page marks the end of data; finishLoadMore still runs afterwards in
					// both cases.
					if (RepairHelper.isEmptyCollection(dataList)) {
						activity.refreshLayout.finishLoadMoreWithNoMoreData();
					} else {
						activity.orderAdapter.addGroups(dataList);
					}
					activity.refreshLayout.finishLoadMore();
				} else if (LoadMode.SilentRefreshLoad.equals(activity.loadState)) {
					activity.orderAdapter.setGroups(dataList);
					activity.statusView.switchStatus(2);
				}
			} catch (Throwable throwable) {
				Log.e("Repair", "Render page data failed.", throwable);
				ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadState, activity.statusView);
			}
		} else if (response.isSuccessful() && !response.body().isOkey()) {
			ListStateUtils.handleLoadError(activity.refreshLayout, activity.loadState, activity.statusView, response.body().getError());
		} else if (RepairHelper.isLoginRedirect(response)) {
			RepairHelper.handleHttpRedirect(response, activity, true);
		} else {
			ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadState, activity.statusView);
		}
	}

	@Override
	public void onFailure(Call<ApiResponse<AfterSaleOrderList>> call, Throwable throwable) {
		Log.e("Repair", "Fetch list data failed.", throwable);
		ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadState, activity.statusView);
	}

}
