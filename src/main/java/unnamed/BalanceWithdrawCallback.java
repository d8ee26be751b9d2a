/*
 * Handles the withdrawal-options response for BalanceWithdrawActivity through its loadingHelper.
 * It switches to state 2 once options load, and to state 3 on a server error, an HTTP failure or a
 * network failure. A login redirect instead hands off to RepairHelper.handleHttpRedirect and
 * closes the page with result 3495.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ixvorix.repair.ui.wallet.activity.BalanceWithdrawActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 钱包提现：可选的提现金额。
 */
public final class BalanceWithdrawCallback implements Callback<ApiResponse<WithdrawalInfo>> {

    public final BalanceWithdrawActivity activity;

    public BalanceWithdrawCallback(BalanceWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ApiResponse<WithdrawalInfo>> call, Response<ApiResponse<WithdrawalInfo>> response) {
        BalanceWithdrawActivity activity = this.activity;
        if (response.isSuccessful() && response.body().isOkey()) {
            WithdrawalInfo data = response.body().getData();
            // Options are passed to optionAdapter.b before the container is shown and the state is
            // switched.
            activity.optionAdapter.b(data.getOptions());
            activity.scrollContainer.setVisibility(View.VISIBLE);
            activity.loadingHelper.switchStatus(2);
        } else if (response.isSuccessful() && !response.body().isOkey()) {
            // tag is set first, so the error text is already in place when switchStatus(3) runs.
            activity.loadingHelper.tag = response.body().getError();
            activity.loadingHelper.switchStatus(3);
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, false);
            activity.setResult(3495);
            activity.finish();
        } else {
            activity.loadingHelper.switchStatus(3);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<WithdrawalInfo>> call, Throwable throwable) {
        // Logs the failure and shows the same state 3 used for the other errors.
        Log.e("Repair", "Initiate withdrawal failed.", throwable);
        this.activity.loadingHelper.switchStatus(3);
    }
}
