/*
 * When the popup closes, restores the activity window alpha to 1.0 (fully opaque) and dismisses
 * the accompanying message popup.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗关闭后恢复页面亮度，并关掉随它弹出的说明
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final Activity activity;
    public final PopupWindow messagePopup;

    public PopupDismissListener(Activity activity, PopupWindow messagePopup) {
        this.activity = activity;
        this.messagePopup = messagePopup;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        // Attributes must be set back on the window for the alpha change to take effect.
        activity.getWindow().setAttributes(attributes);
        messagePopup.dismiss();
    }
}
