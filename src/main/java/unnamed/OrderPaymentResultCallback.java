/*
 * Handles the server's answer to a top-up payment result query and renders it on
 * TopupResultActivity. A success with an ok body fills the status icon, amount and detail rows; a
 * success with a business error shows the failure icon and error text; a login redirect closes the
 * page; any other outcome or a network failure switches the status layout to status 3.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.wallet.activity.TopupResultActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 充值结果：向服务器查询订单支付结果并显示。
 */
public final class OrderPaymentResultCallback implements Callback<ApiResponse<ResultData>> {

    public final TopupResultActivity activity;

    public OrderPaymentResultCallback(TopupResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<ApiResponse<ResultData>> call, Throwable throwable) {
        Log.e("Repair", "Topup result query failed.", throwable);
        // Network or conversion failures land here and get status 3, the same state used for
        // unexpected HTTP responses.
        this.activity.statusLayout.switchStatus(3);
    }

    @Override
    public final void onResponse(Call<ApiResponse<ResultData>> call, Response<ApiResponse<ResultData>> response) {
        TopupResultActivity activity = this.activity;
        // Checks run in order: transport success plus ok flag, transport success with a business
        // error, login redirect, then everything else.
        if (response.isSuccessful() && response.body().isOkey()) {
            ResultData data = response.body().getData();
            ((ImageView) activity.findViewById(R.id.ivPayStatus)).setImageResource(R.drawable.pay_success_icon);
            ((TextView) activity.findViewById(R.id.tvPayStatus)).setText("充值成功");
            ((TextView) activity.findViewById(R.id.tvPayFee)).setText(data.getMoney());
            ((LinearLayoutCompat) activity.findViewById(R.id.payDetailLayout)).setVisibility(View.VISIBLE);
            ((TextView) activity.findViewById(R.id.tvPayDetail)).setText(data.getDetail());
            ((TextView) activity.findViewById(R.id.tvOutTradeNo)).setText(data.getTradeNo());
            ((TextView) activity.findViewById(R.id.tvPayCh)).setText(data.getStatus());
            ((TextView) activity.findViewById(R.id.tvPayTime)).setText(data.getPayTime());
            ((TextView) activity.findViewById(R.id.tvTradeNo)).setText(data.getRemark());
            // Content is switched to status 2 only after every view is filled.
            activity.statusLayout.switchStatus(2);
        } else if (response.isSuccessful() && !response.body().isOkey()) {
            // The error branch hides the amount and the detail block, leaving just the failure
            // icon and the server's error message.
            activity.statusLayout.switchStatus(2);
            ((ImageView) activity.findViewById(R.id.ivPayStatus)).setImageResource(R.drawable.pay_failure_icon);
            ((TextView) activity.findViewById(R.id.tvPayStatus)).setText(response.body().getError());
            ((TextView) activity.findViewById(R.id.tvPayFee)).setVisibility(View.GONE);
            ((LinearLayoutCompat) activity.findViewById(R.id.payDetailLayout)).setVisibility(View.GONE);
        } else if (RepairHelper.isLoginRedirect(response)) {
            activity.finish();
        } else {
            activity.statusLayout.switchStatus(3);
        }
    }
}
