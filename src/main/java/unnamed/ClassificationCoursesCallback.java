/*
 * Applies a category courses response to its activity. Classifications are bound only on the first
 * successful response, guarded by the query's first-find flag. Courses go through
 * ListStateUtils.applyLoadResult with courseLoading on every success. Error responses and network
 * failures report to the loading service passed in, so the caller chooses which area shows the
 * failure.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.vod.course.CategoryCourseListActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 分类课程：第一次取到时填分类列表，课程按加载方式放进列表；loading 是这次请求显示加载状态的框
 */
public final class ClassificationCoursesCallback implements Callback<ApiResponse<ClassificationCourses>> {
    public final CategoryCourseListActivity activity;
    public final StatusLayoutManager.LoadService loading;

    public ClassificationCoursesCallback(CategoryCourseListActivity activity, StatusLayoutManager.LoadService loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public final void onResponse(Call<ApiResponse<ClassificationCourses>> call, Response<ApiResponse<ClassificationCourses>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            ClassificationCourses data = response.body().getData();
            if (activity.courseQuery.isFirstFind()) {
                // The flag is cleared before binding, so later pages or refreshes with the same
                // query leave the classification list alone.
                activity.courseQuery.setFirstFind(false);
                // nullToEmptyList binds a missing classification list as empty.
                activity.classificationAdapter.b(RepairHelper.nullToEmptyList(data.getClassifications()));
                activity.classificationLoading.switchStatus(2);
            }
            // Success always targets courseLoading, whichever service the loading field holds.
            ListStateUtils.applyLoadResult(activity.refreshLayout, activity.loadType, activity.courseLoading,
                    activity.courseAdapter, data.getCourses(), "暂无相关课程");
        } else if (response.isSuccessful()) {
            ListStateUtils.handleLoadError(activity.refreshLayout, activity.loadType, loading, response.body().getError());
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, true);
        } else {
            ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadType, loading);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<ClassificationCourses>> call, Throwable t) {
        Log.e("Repair", "Load classification courses failed.", t);
        ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadType, loading);
    }
}
