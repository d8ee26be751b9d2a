/*
 * Applies a case video search response to the search activity's list. An okey body hands the
 * page's videos to ListStateUtils.applyLoadResult with an empty-result message. A non-okey body
 * passes on the server error, and a login redirect goes to RepairHelper. Other HTTP failures and
 * network errors finish the load with an error.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.vod.casevideo.CaseVideoSearchActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 案例视频搜索结果
 */
public final class CaseVideoSearchCallback implements Callback<ApiResponse<CaseVideoPage>> {
    public final CaseVideoSearchActivity activity;

    public CaseVideoSearchCallback(CaseVideoSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ApiResponse<CaseVideoPage>> call, Response<ApiResponse<CaseVideoPage>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            CaseVideoPage page = response.body().getData();
            // A null page becomes a null list here, instead of throwing on getCaseVideos.
            ListStateUtils.applyLoadResult(activity.refreshLayout, activity.loadType, activity.loadingHelper, activity.caseVideoAdapter,
                    page == null ? null : page.getCaseVideos(), "没有找到相关内容");
        } else if (response.isSuccessful() && !response.body().isOkey()) {
            ListStateUtils.handleLoadError(activity.refreshLayout, activity.loadType, activity.loadingHelper, response.body().getError());
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, false);
        } else {
            ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadType, activity.loadingHelper);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<CaseVideoPage>> call, Throwable t) {
        Log.e("Repair", "Search failed.", t);
        ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadType, activity.loadingHelper);
    }
}
