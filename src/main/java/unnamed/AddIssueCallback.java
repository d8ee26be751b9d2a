/*
 * Handles the reply to submitting a new issue. The progress dialog is dismissed in every outcome.
 * An okey body shows a toast, sets result code 3340 and finishes the page, while a failed body
 * shows the server's error text. A non-2xx reply goes to RepairHelper.handleHttpRedirect, and a
 * network failure is logged and shows a failure toast.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.ixvorix.repair.ui.issue.activity.IssueNewActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 提交问题的结果
 */
public final class AddIssueCallback implements Callback<BaseResponse> {
    public final IssueNewActivity activity;

    public AddIssueCallback(IssueNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        activity.dismissProgressDialog();
        if (response.isSuccessful() && response.body().isOkey()) {
            activity.showToast("提交成功");
            activity.setResult(3340);
            activity.finish();
        } else if (response.isSuccessful()) {
            activity.showToast(response.body().getError());
        } else {
            RepairHelper.handleHttpRedirect(response, activity, false);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        Log.e("Repair", "Add issue failed.", t);
        activity.dismissProgressDialog();
        activity.showToast("提交失败");
    }
}
