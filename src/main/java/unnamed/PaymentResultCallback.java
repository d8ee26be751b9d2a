/*
 * Handles the server's reply for the VIP purchase result screen. A network failure is logged and
 * switches the status layout to state 3. A successful HTTP response with an okay body updates the
 * stored user's VIP status, fills in the payment detail views and switches to state 2. A
 * successful response without an okay body shows the server's error with the failure icon and
 * hides the fee and detail views. A login redirect finishes the activity, and any other response
 * switches to state 3.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vip.activity.VIPPurchaseResultActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentResultCallback implements Callback<ApiResponse<ResultData>> {

    public final VIPPurchaseResultActivity activity;

    public PaymentResultCallback(VIPPurchaseResultActivity vIPPurchaseResultActivity) {
        this.activity = vIPPurchaseResultActivity;
    }

    @Override
    public final void onFailure(Call<ApiResponse<ResultData>> call, Throwable throwable) {
        Log.e("Repair", "WeiXin pay failed.", throwable);
        this.activity.statusLayout.switchStatus(3);
    }

    @Override
    public final void onResponse(Call<ApiResponse<ResultData>> call, Response<ApiResponse<ResultData>> response) {
        // Both body-reading branches call response.body() only after isSuccessful() has returned
        // true.
        if (response.isSuccessful() && response.body().isOkey()) {
            ResultData data = response.body().getData();
            VipInfo vipInfo = data.getVipDetail();
            // The user record changes only when the reply carries VIP details; the payment views
            // below are filled either way.
            if (vipInfo != null) {
                boolean vip = vipInfo.isVip();
                long bronzeExpireTime = vipInfo.getBronzeExpireTime();
                long goldExpireTime = vipInfo.getGoldExpireTime();
                long diamondExpireTime = vipInfo.getDiamondExpireTime();
                // getUser never returns null, so the fields can be set directly; saveUser then
                // caches the updated user and writes it out as JSON.
                UserStats user = UserSession.getUser();
                user.setVip(vip);
                user.setBronzeExpireTime(bronzeExpireTime);
                user.setGoldExpireTime(goldExpireTime);
                user.setDiamondExpireTime(diamondExpireTime);
                UserSession.saveUser(user);
            }
            VIPPurchaseResultActivity activity = this.activity;
            int flag = VIPPurchaseResultActivity.DEFAULT_FLAG;
            ((ImageView) activity.findViewById(R.id.ivPayStatus)).setImageResource(R.drawable.pay_success_icon);
            ((TextView) activity.findViewById(R.id.tvPayStatus)).setText("支付成功");
            ((TextView) activity.findViewById(R.id.tvPayFee)).setText(data.getMoney());
            ((LinearLayoutCompat) activity.findViewById(R.id.payDetailLayout)).setVisibility(View.VISIBLE);
            ((TextView) activity.findViewById(R.id.tvPayDetail)).setText(data.getDetail());
            ((TextView) activity.findViewById(R.id.tvOutTradeNo)).setText(data.getTradeNo());
            ((TextView) activity.findViewById(R.id.tvPayCh)).setText(data.getStatus());
            ((TextView) activity.findViewById(R.id.tvPayTime)).setText(data.getPayTime());
            ((TextView) activity.findViewById(R.id.tvTradeNo)).setText(data.getRemark());
            this.activity.statusLayout.switchStatus(2);
        } else if (response.isSuccessful() && !response.body().isOkey()) {
            // Unlike the success branch, this branch switches the status layout before it changes
            // any view.
            this.activity.statusLayout.switchStatus(2);
            String error = response.body().getError();
            VIPPurchaseResultActivity activity = this.activity;
            ((ImageView) activity.findViewById(R.id.ivPayStatus)).setImageResource(R.drawable.pay_failure_icon);
            ((TextView) activity.findViewById(R.id.tvPayStatus)).setText(error);
            ((TextView) activity.findViewById(R.id.tvPayFee)).setVisibility(8);
            ((TextView) activity.findViewById(2131298376)).setVisibility(8);
            ((LinearLayoutCompat) activity.findViewById(R.id.payDetailLayout)).setVisibility(8);
        } else if (RepairHelper.isLoginRedirect(response)) {
            // A login redirect closes this screen and leaves the status layout unchanged.
            this.activity.finish();
        } else {
            this.activity.statusLayout.switchStatus(3);
        }
    }
}
