package unnamed;

import android.util.Log;
import android.view.View;

import com.ixvorix.repair.ui.vod.course.CourseListActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 课程列表：第一次取到后显示筛选控件，课程按加载方式放进列表
 */
public final class CourseListCallback implements Callback<ApiResponse<CourseTable>> {
    public final CourseListActivity activity;

    public CourseListCallback(CourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ApiResponse<CourseTable>> call, Response<ApiResponse<CourseTable>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            if (activity.findMoreRequest.isFirstFind()) {
                activity.findMoreRequest.setFirstFind(false);
                activity.filterTabView.setVisibility(View.VISIBLE);
            }
            CourseTable data = response.body().getData();
            ListStateUtils.applyLoadResult(activity.refreshLayout, activity.loadState, activity.statusView,
                    activity.courseAdapter, data == null ? null : data.getCourses(), "暂无相关数据");
        } else if (response.isSuccessful()) {
            ListStateUtils.handleLoadError(activity.refreshLayout, activity.loadState, activity.statusView, response.body().getError());
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, true);
        } else {
            ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadState, activity.statusView);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<CourseTable>> call, Throwable t) {
        Log.e("Repair", "Load courses failed.", t);
        ListStateUtils.finishLoadWithError(activity.refreshLayout, activity.loadState, activity.statusView);
    }
}
