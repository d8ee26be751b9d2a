/*
 * Retry action for the vehicle series page that reloads the series of the selected brand.
 */
package unnamed;

import com.ixvorix.repair.ui.vehicle.activity.VehicleSeriesActivity;

/**
 * 车系选择页的重试：重新加载所选品牌的车系
 */
public final class RetryListener implements Runnable
{
    public final int type;

    public final VehicleSeriesActivity activity;

    public RetryListener(int type, VehicleSeriesActivity activity)
    {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Without a selected brand there is nothing to reload, so no request is sent.
        if (activity.selectedBrand == null)
        {
            return;
        }
        // Status 1 is set before the request is queued, and VehicleSeriesCallback handles the
        // response.
        activity.statusBuilder.switchStatus(1);
        ApiClient.getApiService().fetchVehicleSeries(activity.selectedBrand.getId()).enqueue(new VehicleSeriesCallback(activity));
    }
}
