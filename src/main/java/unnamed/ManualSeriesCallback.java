/*
 * Handles the reply to the series request for the brand picked on the maintenance manual screen,
 * filling the activity's series adapter and driving its loading view. Data present gives state 2,
 * an empty list gives 5, a server error or HTTP failure gives 3, and a login redirect is passed to
 * RepairHelper.handleHttpRedirect.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.document.activity.MaintenanceManualActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 维修手册：所选品牌的车系回调
 */
public final class ManualSeriesCallback implements Callback<ApiResponse<BrandCategory>>
{
    public final MaintenanceManualActivity activity;

    public ManualSeriesCallback(MaintenanceManualActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<BrandCategory>> call, Response<ApiResponse<BrandCategory>> response)
    {
        // A successful HTTP code whose body reports isOkey false falls through to the next branch,
        // which keeps the server's error text.
        if (response.isSuccessful() && response.body().isOkey())
        {
            BrandCategory category = response.body().getData();
            // A missing category or series list is passed through nullToEmptyList before reaching
            // the adapter and the emptiness check.
            List seriesList = RepairHelper.nullToEmptyList(category != null ? category.getSerieses() : null);
            activity.seriesAdapter.b(seriesList);
            // Example: zero series gives state 5, while three series give state 2.
            activity.seriesLoading.switchStatus(RepairHelper.isEmptyCollection(seriesList) ? 5 : 2);
        }
        else if (response.isSuccessful())
        {
            // tag is set before switching to state 3, so that state is entered with the server's
            // error already attached.
            activity.seriesLoading.tag = response.body().getError();
            activity.seriesLoading.switchStatus(3);
        }
        else if (RepairHelper.isLoginRedirect(response))
        {
            // The third argument is true here; MyAccountCallback passes false in the same
            // situation.
            RepairHelper.handleHttpRedirect(response, activity, true);
        }
        else
        {
            activity.seriesLoading.switchStatus(3);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<BrandCategory>> call, Throwable t)
    {
        // A network or parsing failure ends in the same state 3 as an HTTP error, but leaves tag
        // unchanged.
        Log.e("Repair", "Fetch document series failed.", t);
        activity.seriesLoading.switchStatus(3);
    }
}
