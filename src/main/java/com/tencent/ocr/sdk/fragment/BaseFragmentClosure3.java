/*
 * Runnable that asks the user to confirm before the camera flow starts. It builds a ConfirmDialog
 * wired to BaseFragment$3$1 and, in a landscape UI, sizes it to 80% of the screen. If
 * checkIsConfirmed reports earlier consent, it skips the dialog and calls the listener's confirmOk
 * directly. Otherwise it shows the dialog and waits for the user's answer.
 */
package com.tencent.ocr.sdk.fragment;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.OcrSdkHolder;
import com.tencent.ocr.sdk.component.ConfirmDialog;
import com.tencent.ocr.sdk.utils.DebugConfig;

/** 检查确认状态，未确认时显示确认对话框 */
public class BaseFragmentClosure3 implements Runnable {
    public BaseFragmentClosure3(BaseFragment baseFragment) {
        owner = baseFragment;
    }

    @Override
    public void run() {
        Activity activity = owner.getActivity();
        // Without an activity nothing happens, so neither the dialog nor the camera flow starts.
        if (activity == null) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, new BaseFragment$3$1(this));

        CustomConfigUi customConfigUIConfig = OcrSdkHolder.Instance.INSTANCE.customConfigUi;
        if (customConfigUIConfig != null && customConfigUIConfig.isLandscape()) {
            WindowManager windowManager = activity.getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                Window window = confirmDialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Example: a 2400x1080 display gives a 1920x864 dialog; the int cast truncates
                // each float product toward zero.
                attributes.width = (int) ((float) point.x * 0.8f);
                attributes.height = (int) ((float) point.y * 0.8f);
                window.setAttributes(attributes);
            }
        }

        boolean checkIsConfirmed = confirmDialog.checkIsConfirmed(activity);
        if (checkIsConfirmed) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.debug("OcrConfirmDialog", "checkIsConfirmed success!");
            }
            if (confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            // Calling the dialog's own listener runs the same BaseFragment$3$1.confirmOk path as a
            // tap on confirm, so the reset and camera start happen in one place.
            ConfirmDialog.ConfirmListener listener = confirmDialog.listener;
            if (listener != null) {
                listener.confirmOk();
            }
        } else {
            confirmDialog.show();
        }
    }

    public final BaseFragment owner;
}
