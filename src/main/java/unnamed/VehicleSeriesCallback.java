/*
 * Retrofit callback for the series request of a VehicleSeriesActivity. It fills the page's series
 * adapter and switches the status builder to state 2 on a good result, or to state 3 on an error.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.vehicle.activity.VehicleSeriesActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车系回调
 */
public final class VehicleSeriesCallback implements Callback<ApiResponse<VehicleSeriesData>> {

    /** 所属页面 */
    public final VehicleSeriesActivity activity;

    /**
     * 构造方法
     *
     * @param activity 所属页面
     */
    public VehicleSeriesCallback(VehicleSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ApiResponse<VehicleSeriesData>> call, Throwable t) {
        // 数据请求错误
        Log.e("Repair", "Fetch vehicle series failed.", t);
        // A network failure is logged with its exception and shown as state 3, the same as a
        // server-side error.
        activity.statusBuilder.switchStatus(3);
    }

    @Override
    public void onResponse(Call<ApiResponse<VehicleSeriesData>> call, Response<ApiResponse<VehicleSeriesData>> response) {

        // Outcomes are checked in order. HTTP success with an ok body loads the list. HTTP success
        // with a failed body stores the error as the status tag before switching to 3. A login
        // redirect goes to the redirect helper without a status change. Anything else switches to
        // 3.
        if (response.isSuccessful() && response.body().isOkey()) {
            // 车系数据
            VehicleSeriesData seriesData = response.body().getData();
            List seriesList = RepairHelper.nullToEmptyList(seriesData.getSeries());
            activity.seriesAdapter.b(seriesList);
            activity.statusBuilder.switchStatus(2);
        } else if (response.isSuccessful() && !response.body().isOkey()) {
            // 接口错误
            activity.statusBuilder.tag = response.body().getError();
            activity.statusBuilder.switchStatus(3);
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, true);
        } else {
            activity.statusBuilder.switchStatus(3);
        }
    }
}
