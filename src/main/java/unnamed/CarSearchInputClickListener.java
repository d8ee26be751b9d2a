/*
 * Shows the activity's fault-code keyboard popup at the bottom of the clicked view's root window.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.ixvorix.repair.ui.faultcode.activity.CarFaultCodeSearchActivity;

/**
 * 轿车故障码输入框点击：在页面底部弹出故障码键盘
 */
public final class CarSearchInputClickListener implements View.OnClickListener
{
    public final CarFaultCodeSearchActivity activity;

    public CarSearchInputClickListener(CarFaultCodeSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The isShowing check stops a repeat tap from showing the popup again while it is already
        // open.
        if (!activity.keyboardPopup.isShowing())
        {
            activity.keyboardPopup.showAtLocation(v.getRootView(), Gravity.BOTTOM, 0, 0);
        }
    }
}
