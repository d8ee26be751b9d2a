/*
 * Listener for the confirm dialog built in BaseFragmentClosure3, acting on the fragment reached
 * through parent.owner. Both answers first reset auto-detection. Confirming then starts the camera
 * flow. Cancelling ends the OCR session through OcrDialogHelper.cancelOcr with the fragment's
 * current activity.
 */
package com.tencent.ocr.sdk.fragment;

import android.app.Activity;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;
import com.tencent.ocr.sdk.component.ConfirmDialog;
import com.tencent.ocr.sdk.utils.DebugConfig;

public class BaseFragment$3$1 implements ConfirmDialog.ConfirmListener {
    public BaseFragment$3$1(BaseFragmentClosure3 baseFragment2) {
        parent = baseFragment2;
    }

    @Override
    public void confirmOk() {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("BaseFragment", "confirmOk!");
        }
        parent.owner.resetAutoDetect();
        parent.owner.startCameraFlow();
    }

    @Override
    public void cancel() {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("BaseFragment", "Confirm user cancel!");
        }

        parent.owner.resetAutoDetect();
        Activity activity = parent.owner.getActivity();
        OcrDialogHelper.cancelOcr(activity);
    }

    public final BaseFragmentClosure3 parent;
}
