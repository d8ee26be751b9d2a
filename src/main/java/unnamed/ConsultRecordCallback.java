/*
 * Retrofit callback that loads after-sale consult records into the list activity and switches its
 * status view. A successful, OK body with records fills the adapter and sets status 2. An empty
 * list sets a message tag and status 4. An error body, a plain HTTP error or a network failure
 * gives status 3, and login redirects go to the helper.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.mall.aftersale.ConsultRecordListActivity;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConsultRecordCallback implements Callback<ApiResponse<AfterSaleConsultRecordList>> {
    public final ConsultRecordListActivity activity;

    public ConsultRecordCallback(ConsultRecordListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<ApiResponse<AfterSaleConsultRecordList>> call, Response<ApiResponse<AfterSaleConsultRecordList>> response) {
        final int DEFAULT_RECORD_INDEX = ConsultRecordListActivity.DEFAULT_RECORD_INDEX;

        if (response.isSuccessful() && response.body().isOkey()) {
            final AfterSaleConsultRecordList data = response.body().getData();
            List items = data.getList();
            // The tag is set before switchStatus(4), so it is already in place when the status
            // view switches.
            if (RepairHelper.isEmptyCollection(items)) {
                activity.statusView.tag = "暂无协商记录";
                activity.statusView.switchStatus(4);
            } else {
                // Reverses the list in place, so the adapter gets the records in the opposite
                // order from the response, and the response's own list is changed.
                Collections.reverse(items);
                activity.recordAdapter.b(items);
                activity.statusView.switchStatus(2);
            }
        } else if (response.isSuccessful() && !response.body().isOkey()) {
            activity.statusView.tag = response.body().getError();
            activity.statusView.switchStatus(3);
        } else if (RepairHelper.isLoginRedirect(response)) {
            RepairHelper.handleHttpRedirect(response, activity, true);
        } else {
            activity.statusView.switchStatus(3);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<AfterSaleConsultRecordList>> call, Throwable ex) {
        // Network or conversion failures are logged and shown as status 3, the same as
        // non-redirect HTTP errors.
        Log.e("Repair", "Fetch list data failed.", ex);
        activity.statusView.switchStatus(3);
    }
}
