/*
 * Handles the trial VIP goods list response. On success it fills the adapter, clears the local
 * session when the server reports the user as not logged in, reveals the scroll view and shows
 * status 2. Errors end in status 3. A login redirect instead closes the screen with result code
 * 3495.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ixvorix.repair.ui.vip.activity.VIPExperientialGoodsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 体验VIP会员：体验商品列表。
 */
public final class ExperientialGoodsCallback implements Callback<ApiResponse<VipGoodsData>> {

    public final VIPExperientialGoodsActivity activity;

    public ExperientialGoodsCallback(VIPExperientialGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ApiResponse<VipGoodsData>> call, Response<ApiResponse<VipGoodsData>> response) {
        VIPExperientialGoodsActivity activity = this.activity;
        if (response.isSuccessful() && response.body().isOkey()) {
            VipGoodsData data = response.body().getData();
            activity.goodsAdapter.b(data.getVipGoodsList());
            // When the response says the user is not logged in, the local session is cleared even
            // if it looked valid.
            if (!data.isLoggedIn()) {
                UserSession.clearSession();
            }
            activity.scrollView.setVisibility(View.VISIBLE);
            activity.statusLayout.switchStatus(2);
        } else if (response.isSuccessful() && !response.body().isOkey()) {
            activity.statusLayout.tag = response.body().getError();
            activity.statusLayout.switchStatus(3);
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, false);
            // The result code is set before finish so that the caller receives it.
            activity.setResult(3495);
            activity.finish();
        } else {
            activity.statusLayout.switchStatus(3);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<VipGoodsData>> call, Throwable throwable) {
        Log.e("Repair", "Fetch experiential vip goods failed.", throwable);
        this.activity.statusLayout.switchStatus(3);
    }
}
