/*
 * A click handler whose action depends on the host activity: on IssueNewActivity it opens
 * vehicle-series selection, and anywhere else it finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvorix.repair.ui.issue.activity.IssueNewActivity;
import com.ixvorix.repair.ui.vehicle.activity.VehicleSeriesActivity;

/**
 * 提问页选择车系；其它页面返回
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity instanceof IssueNewActivity) {
            // The issue page stays open and receives the result in onActivityResult with request
            // code 3350.
            activity.startActivityForResult(new Intent(activity, VehicleSeriesActivity.class), 3350);
            // Returning here keeps finish from running for the issue page.
            return;
        }
        activity.finish();
    }
}
