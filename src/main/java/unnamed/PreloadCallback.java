/*
 * Retrofit callback for the video home preload request. On a successful response with an OK body
 * it stores the returned data in the shared static PushUtils.config and has the fragment rebuild
 * its groups. For a pull-down load it also ends the refresh animation. Other outcomes go to shared
 * list-state helpers or the login redirect handler, all working on the fragment's refresh layout,
 * load type and loading tracker.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.vod.fragment.CourseRecommendFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 视频首页预加载数据：记下后刷新页面的分组
 */
public final class PreloadCallback implements Callback<ApiResponse<HomeData>> {
    /**
     * Fragment whose refresh layout, load type, loading tracker and activity every branch below
     * works on.
     */
    public final CourseRecommendFragment fragment;

    public PreloadCallback(CourseRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<ApiResponse<HomeData>> call, Response<ApiResponse<HomeData>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            PushUtils.config = response.body().getData();
            fragment.refreshGroups();
            // The tracker status changes only when data came back; a null data leaves the tracker
            // as it was.
            if (PushUtils.config != null) {
                fragment.loadingTracker.switchStatus(2);
            }
            if (LoadMode.PullDownToRefresh.equals(fragment.loadType)) {
                fragment.refreshLayout.finishRefresh();
            }
        } else if (response.isSuccessful()) {
            // HTTP succeeded but the body reports an error, so its error message goes to the
            // list-state helper.
            ListStateUtils.handleLoadError(fragment.refreshLayout, fragment.loadType, fragment.loadingTracker, response.body().getError());
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, fragment.activity, true);
        } else {
            ListStateUtils.finishLoadWithError(fragment.refreshLayout, fragment.loadType, fragment.loadingTracker);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<HomeData>> call, Throwable t) {
        Log.e("Repair", "Fetch preload data failed.", t);
        ListStateUtils.finishLoadWithError(fragment.refreshLayout, fragment.loadType, fragment.loadingTracker);
    }
}
