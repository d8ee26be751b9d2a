/*
 * Applies the result of loading refundable goods to RequestRefundActivity. onResponse takes one of
 * four branches: store the detail and fill the SKU list, show the error status with the server's
 * message, follow a login redirect, or show the error status alone. A network failure is logged
 * and also ends in the error status.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.mall.aftersale.RequestRefundActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 申请退款页加载可退款商品的回调：保存售后信息、填充商品列表
 */
public final class RefundRequestCallback implements Callback<ApiResponse<AfterSaleDetail>> {
    public final RequestRefundActivity activity;

    public RefundRequestCallback(RequestRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<AfterSaleDetail>> call, Response<ApiResponse<AfterSaleDetail>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            // The detail is kept on the activity because RefundReasonClickListener reads the
            // reason list from this field.
            activity.afterSaleDetail = response.body().getData();
            activity.skuAdapter.b(activity.afterSaleDetail.getSkus());
            activity.stepHelper.switchStatus(2);
        } else if (response.isSuccessful()) {
            // The error text is put on tag before the switch, so it is already in place when
            // status 3 is applied.
            activity.stepHelper.tag = response.body().getError();
            activity.stepHelper.switchStatus(3);
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, true);
        } else {
            activity.stepHelper.switchStatus(3);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<AfterSaleDetail>> call, Throwable t) {
        Log.e("Repair", "Load data failed.", t);
        activity.stepHelper.switchStatus(3);
    }
}
