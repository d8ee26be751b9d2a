/*
 * Click handler that shows the activity's keyboardPopup over the window's decor view with zero x
 * and y offsets.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.faultcode.activity.TruckFaultCodeSearchActivity;

public final class ShowPopupClickListener implements View.OnClickListener {
    /**
     * The activity whose popup and window are used on every click.
     */
    public final TruckFaultCodeSearchActivity activity;


    public ShowPopupClickListener(TruckFaultCodeSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int initialState = TruckFaultCodeSearchActivity.INITIAL_STATE;
        // Show the popup at the bottom of the window
        activity.keyboardPopup.showAtLocation(activity.getWindow().getDecorView(), 80, 0, 0);
    }
}
