/*
 * Handles each page reply for the course list. On the first ok reply it shows the filter tabs and,
 * when the category id is not -1, fills the followed brand row and the brand filter popup. Every
 * ok reply then hands the courses to ListStateUtils with an empty-list text. Server errors, login
 * redirects and transport failures each take their own path.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.ralsavia.widget.filtertab.popupwindow.BasePopupWindow;
import com.ixvorix.repair.ui.vod.course.CourseListActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 课程列表：第一次取到后显示筛选控件、关注的品牌和品牌筛选，课程按加载方式放进列表
 */
public final class CourseListCallback implements Callback<ApiResponse<CourseTable>> {
    public final CourseListActivity activity;

    public CourseListCallback(CourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ApiResponse<CourseTable>> call, Response<ApiResponse<CourseTable>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            CourseTable data = response.body().getData();
            if (activity.findMoreRequest.isFirstFind()) {
                // The flag is cleared before the setup, so later pages skip the filter and brand
                // setup.
                activity.findMoreRequest.setFirstFind(false);
                activity.filterTabView.setVisibility(View.VISIBLE);
                // A category id of -1 skips all brand setup and leaves only the filter tabs
                // showing.
                if (-1 != activity.category.id) {
                    // 关注的品牌，最后一项是添加关注
                    activity.followedBrandRecycler.setVisibility(View.VISIBLE);
                    List<VehicleBrand> followed = RepairHelper.nullToEmptyList(data == null ? null : data.getFollowedBrands());
                    // An empty brand is appended as the last item; for example, two followed
                    // brands give three items.
                    followed.add(new VehicleBrand());
                    activity.followedBrandAdapter.b(followed);
                    // 品牌筛选，第一项是全部
                    List<VehicleBrand> brands = RepairHelper.nullToEmptyList(data == null ? null : data.getFilterBrands());
                    // The second popup is used only if it is a BrandFilterPopup; otherwise no
                    // brand filter is set.
                    BasePopupWindow popup = (BasePopupWindow) activity.filterTabView.getPopupWs().get(1);
                    if (popup instanceof BrandFilterPopup) {
                        BrandFilterPopup filterPopup = (BrandFilterPopup) popup;
                        if (brands.isEmpty()) {
                            filterPopup.stateLayout.switchStatus(4);
                            // With no brands, the popup shows status 4 and its container gets full
                            // width and a height of 273 dp.
                            filterPopup.stateLayout.container.setLayoutParams(new LinearLayout.LayoutParams(-1, DimenUtils.dpToPx(filterPopup.context, 273)));
                        } else {
                            // The capacity leaves room for the leading entry with id 0; for
                            // example, three brands give four filters.
                            ArrayList<VideoFilter> filters = new ArrayList<>(brands.size() + 1);
                            filters.add(new VideoFilter("全部", 0, "", "全部"));
                            for (VehicleBrand brand : brands) {
                                filters.add(new VideoFilter(brand.getName(), brand.getId(), brand.getLogoUrl(), brand.getInitial()));
                            }
                            filterPopup.setBrands(filters);
                        }
                    }
                }
            }
            ListStateUtils.applyLoadResult(activity.refreshLayout, activity.loadState, activity.statusView,
                    activity.courseAdapter, data == null ? null : data.getCourses(), "暂无相关数据");
        } else if (response.isSuccessful()) {
            // An ok HTTP reply with a failed body passes the server's error to the list.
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
