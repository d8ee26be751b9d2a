/*
 * Loads report reasons for the report page. On an ok body it shows the container, switches
 * statusDialog to 2 and hands the report types to adapter.b; every other outcome ends in status 3.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ixvorix.repair.ui.common.activity.ReportActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 举报页：取举报原因
 */
public final class NewReportCallback implements Callback<ApiResponse<ReportForm>> {
    public final ReportActivity activity;

    public NewReportCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<ReportForm>> call, Response<ApiResponse<ReportForm>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            activity.container.setVisibility(View.VISIBLE);
            activity.statusDialog.switchStatus(2);
            activity.adapter.b(response.body().getData().getReportTypes());
        } else if (response.isSuccessful()) {
            activity.statusDialog.tag = response.body().getError();
            activity.statusDialog.switchStatus(3);
        } else {
            // Unlike an error body, any HTTP failure both switches to 3 and is passed to
            // handleHttpRedirect, without first checking whether it is a login redirect.
            activity.statusDialog.switchStatus(3);
            RepairHelper.handleHttpRedirect(response, activity, true);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<ReportForm>> call, Throwable t) {
        Log.e("Repair", "Fetch report types failed.", t);
        activity.statusDialog.switchStatus(3);
    }
}
