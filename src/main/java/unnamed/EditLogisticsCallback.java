/*
 * Retrofit callback that fills the logistics edit activity's data and moves its loading helper
 * between states. An okey reply leads to status 2. Any other failure leads to status 3, and a 2xx
 * reply with an error first stores the server message in the helper's tag.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.mall.aftersale.LogisticsEditActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改物流页加载物流公司列表的回调
 */
public final class EditLogisticsCallback implements Callback<ApiResponse<AfterSaleLogisticsInfo>> {
    public final LogisticsEditActivity activity;

    public EditLogisticsCallback(LogisticsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<AfterSaleLogisticsInfo>> call, Response<ApiResponse<AfterSaleLogisticsInfo>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            // The data is stored before the switch to status 2, so that state can read it.
            activity.logisticsData = response.body().getData();
            activity.loadingHelper.switchStatus(2);
        } else if (response.isSuccessful()) {
            // The tag is set before the switch, so status 3 can show the server's text. A non-2xx
            // failure leaves the tag as it was.
            activity.loadingHelper.tag = response.body().getError();
            activity.loadingHelper.switchStatus(3);
        } else if (RepairHelper.isLoginRedirect(response)) {
            // A login redirect is handed to RepairHelper and leaves the loading state unchanged.
            RepairHelper.handleHttpRedirect(response, activity, true);
        } else {
            activity.loadingHelper.switchStatus(3);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<AfterSaleLogisticsInfo>> call, Throwable t) {
        Log.e("Repair", "Load data failed.", t);
        activity.loadingHelper.switchStatus(3);
    }
}
