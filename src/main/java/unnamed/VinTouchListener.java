/*
 * Swaps the system keyboard for the VIN keyboard popup when the VIN field is tapped.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralsavia.widget.keyboard.VinEditText;

/**
 * 点击 VIN 输入框时收起系统键盘，在页面底部弹出 VIN 键盘
 */
final public class VinTouchListener implements View.OnTouchListener
{
    public final VinEditText editText;
    public final Activity activity;

    public VinTouchListener(VinEditText editText, Activity activity)
    {
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Acts only when the finger lifts and the popup is not already open, so a tap while it
        // shows does nothing here.
        if (event.getAction() == MotionEvent.ACTION_UP && !editText.popupWindow.isShowing())
        {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null)
            {
                // Flag 0 hides the keyboard unconditionally. If the manager is null, hiding is
                // skipped but the popup still opens.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            // Anchored to the window's decor view at the bottom with zero offsets, so the popup
            // sits on the bottom edge.
            editText.popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
        // 交给输入框继续处理，光标照常定位
        return false;
    }
}
