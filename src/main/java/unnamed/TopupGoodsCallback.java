/*
 * Handles the response to the top-up amounts request for TopupGoodsActivity. On success it fills
 * the goods adapter, shows the scroll view and switches the status layout to 2. A server-side
 * error puts its error text in the layout's tag and shows status 3. A login redirect goes to
 * RepairHelper, after which the activity finishes with result 3495. Any other failure shows status
 * 3.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ixvorix.repair.ui.wallet.activity.TopupGoodsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 充值余额：充值金额列表。
 */
public final class TopupGoodsCallback implements Callback<ApiResponse<TopupGoodsList>> {

    public final TopupGoodsActivity activity;

    public TopupGoodsCallback(TopupGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ApiResponse<TopupGoodsList>> call, Response<ApiResponse<TopupGoodsList>> response) {
        TopupGoodsActivity activity = this.activity;
        // Both success branches read response.body() without a null check, so a successful
        // response must carry a body.
        if (response.isSuccessful() && response.body().isOkey()) {
            TopupGoodsList data = response.body().getData();
            activity.goodsAdapter.b(data.getGoodsList());
            activity.scrollView.setVisibility(View.VISIBLE);
            activity.statusLayout.switchStatus(2);
        } else if (response.isSuccessful() && !response.body().isOkey()) {
            // The tag is set before the switch to status 3, the same status used for plain
            // failures below.
            activity.statusLayout.tag = response.body().getError();
            activity.statusLayout.switchStatus(3);
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, false);
            // The result code is set before finish so that it reaches the caller.
            activity.setResult(3495);
            activity.finish();
        } else {
            activity.statusLayout.switchStatus(3);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<TopupGoodsList>> call, Throwable throwable) {
        // Transport failures are logged and show the same status 3 as an HTTP error.
        Log.e("Repair", "Fetch topup goods failed.", throwable);
        this.activity.statusLayout.switchStatus(3);
    }
}
