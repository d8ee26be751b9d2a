/*
 * Fills LogisticsTrackActivity with a package's track items. On success the adapter gets the
 * items, and the status helper switches to 4 when the list is null or empty, otherwise to 2. A
 * server error stores its text as the tag and shows status 3. A login redirect goes to
 * RepairHelper.handleHttpRedirect with true, and transport or HTTP errors show 3.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.mall.order.LogisticsTrackActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 物流跟踪的回调：显示轨迹，无轨迹时显示空状态
 */
public final class TrackCallback implements Callback<ApiResponse<OrderPackTrack>>
{
    public final LogisticsTrackActivity activity;

    public TrackCallback(LogisticsTrackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<OrderPackTrack>> call, Response<ApiResponse<OrderPackTrack>> response)
    {
        if (response.isSuccessful() && response.body().isOkey())
        {
            OrderPackTrack track = response.body().getData();
            // Null track data gives a null list, which is still passed to the adapter and selects
            // status 4.
            List<LogisticsItem> items = track == null ? null : track.getTrackItems();

            activity.adapter.b(items);
            // Example: 0 items give status 4, and 3 items give status 2.
            activity.statusHelper.switchStatus(items == null || items.isEmpty() ? 4 : 2);
        }
        else if (response.isSuccessful() && !response.body().isOkey())
        {
            activity.statusHelper.tag = response.body().getError();
            activity.statusHelper.switchStatus(3);
        }
        else if (RepairHelper.isLoginRedirect(response))
        {
            // Unlike TopupGoodsCallback, the activity is neither finished nor given a result here.
            RepairHelper.handleHttpRedirect(response, activity, true);
        }
        else
        {
            activity.statusHelper.switchStatus(3);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<OrderPackTrack>> call, Throwable t)
    {
        Log.e("Repair", "Load track failed.", t);
        activity.statusHelper.switchStatus(3);
    }
}
