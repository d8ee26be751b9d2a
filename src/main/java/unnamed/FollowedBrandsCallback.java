/*
 * Loads a category's brands into the follow-brand list. The brands from a successful body go to
 * the adapter, with a missing data object or list treated as empty. The refresh helper then shows
 * status 4 when the list is empty and status 2 otherwise. API and HTTP errors show status 3, and a
 * login redirect is handed to RepairHelper.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.vod.activity.FollowBrandActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 关注品牌页：取到分类的品牌（已关注的带选中），放进列表
 */
public final class FollowedBrandsCallback implements Callback<ApiResponse<BrandList>> {
    public final FollowBrandActivity activity;

    public FollowedBrandsCallback(FollowBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ApiResponse<BrandList>> call, Response<ApiResponse<BrandList>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            BrandList data = response.body().getData();
            // A null data object is handled here, so brands is non-null below, and an empty list
            // leads to status 4.
            java.util.List<VehicleBrand> brands = RepairHelper.nullToEmptyList(data == null ? null : data.getBrands());
            activity.adapter.b(brands);
            activity.refreshHelper.switchStatus(RepairHelper.isEmptyCollection(brands) ? 4 : 2);
        } else if (response.isSuccessful()) {
            activity.refreshHelper.tag = response.body().getError();
            activity.refreshHelper.switchStatus(3);
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, true);
        } else {
            activity.refreshHelper.switchStatus(3);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<BrandList>> call, Throwable t) {
        Log.e("Repair", "Fetch followed brands failed.", t);
        activity.refreshHelper.switchStatus(3);
    }
}
