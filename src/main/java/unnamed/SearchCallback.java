/*
 * Feeds a course search response into the activity's refresh layout, load state, status view and
 * adapter through ListStateUtils. A good response fills the list and an error body shows its
 * message. A login redirect goes to RepairHelper, and any other failure or network error shows the
 * generic error state.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.vod.course.CourseSearchActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 课程搜索结果
 */
public final class SearchCallback implements Callback<ApiResponse<CoursePage>> {
    public final CourseSearchActivity activity;

    public SearchCallback(CourseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ApiResponse<CoursePage>> call, Response<ApiResponse<CoursePage>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            CoursePage page = response.body().getData();
            // A null page passes a null list, which applyLoadResult receives together with the
            // empty-result message.
            ListStateUtils.applyLoadResult(activity.refreshLayout, activity.loadState, activity.statusView, activity.courseAdapter,
                    page == null ? null : page.getCourses(), "没有找到相关内容");
        } else if (response.isSuccessful() && !response.body().isOkey()) {
            // Successful HTTP status but a not-okay body, so the server's error text is shown.
            ListStateUtils.handleLoadError(activity.refreshLayout, activity.loadState, activity.statusView, response.body().getError());
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, false);
        } else {
            ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadState, activity.statusView);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<CoursePage>> call, Throwable t) {
        Log.e("Repair", "Search failed.", t);
        ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadState, activity.statusView);
    }
}
