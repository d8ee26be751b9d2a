/*
 * Handles the reply to confirming a case video order on the buy screen. An ok reply stores the
 * order on the activity, fills the labels and the pay button text, and switches the loading state
 * to 2. A login redirect goes to RepairHelper, and every other failure switches the state to 3.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.vod.casevideo.CaseVideoBuyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 确认案例视频订单：显示视频、价格和余额；余额不足时支付按钮去充值
 */
public final class ConfirmOrderCallback implements Callback<ApiResponse<CaseVideoOrderResult>> {
    public final CaseVideoBuyActivity activity;

    public ConfirmOrderCallback(CaseVideoBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ApiResponse<CaseVideoOrderResult>> call, Response<ApiResponse<CaseVideoOrderResult>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            CaseVideoOrderResult order = response.body().getData();
            activity.userAccount = order;
            // The order's own video is preferred; when it has none, the video the screen already
            // holds fills the labels.
            CaseVideoItem video = order.getCaseVideo() != null ? order.getCaseVideo() : activity.caseVideo;
            activity.nameText.setText(video.getName());
            activity.priceText.setText(video.getBrief());
            activity.lengthText.setText(video.getChargeText());
            activity.dateText.setText(order.getBalanceText());
            activity.countText.setText(video.getChargeText());
            // The text depends only on the needTopup flag of the order.
            activity.payButton.setText(order.isNeedTopup() ? "余额不足，去充值" : "确认支付");
            activity.loadingState.switchStatus(2);
        } else if (response.isSuccessful()) {
            // The server's error is stored in the state view's tag before the switch to 3.
            activity.loadingState.tag = response.body().getError();
            activity.loadingState.switchStatus(3);
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, true);
        } else {
            activity.loadingState.switchStatus(3);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<CaseVideoOrderResult>> call, Throwable t) {
        Log.e("Repair", "Confirm case video order failed.", t);
        activity.loadingState.switchStatus(3);
    }
}
