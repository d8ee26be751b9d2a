/*
 * Handles the video home preload response. On success the data goes into the shared
 * PushUtils.config and the fragment rebinds its groups. The load state is switched only when that
 * data is non-null, and a pull-down refresh is finished. Non-okey bodies, login redirects and
 * other HTTP failures go to ListStateUtils or RepairHelper. A network failure is logged and
 * finishes the load with an error.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.vod.fragment.CaseVideoRecommendFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 视频首页预加载数据：记下后刷新页面的分组
 */
public final class CaseVideoPreloadCallback implements Callback<ApiResponse<HomeData>> {
    public final CaseVideoRecommendFragment fragment;

    public CaseVideoPreloadCallback(CaseVideoRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<ApiResponse<HomeData>> call, Response<ApiResponse<HomeData>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            // Stored before bindPreloadData is called. When the data is null, the load state is
            // left unchanged.
            PushUtils.config = response.body().getData();
            fragment.bindPreloadData();
            if (PushUtils.config != null) {
                fragment.loadService.switchStatus(2);
            }
            // Only a pull-down refresh needs its refresh layout closed here; other load modes are
            // left as they are.
            if (LoadMode.PullDownToRefresh.equals(fragment.loadMode)) {
                fragment.refreshLayout.finishRefresh();
            }
        } else if (response.isSuccessful()) {
            // Reached on HTTP success with a non-okey body, passing the server's error text.
            ListStateUtils.handleLoadError(fragment.refreshLayout, fragment.loadMode, fragment.loadService, response.body().getError());
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, fragment.activity, true);
        } else {
            ListStateUtils.finishLoadWithError(fragment.refreshLayout, fragment.loadMode, fragment.loadService);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<HomeData>> call, Throwable t) {
        Log.e("Repair", "Fetch preload data failed.", t);
        ListStateUtils.finishLoadWithError(fragment.refreshLayout, fragment.loadMode, fragment.loadService);
    }
}
