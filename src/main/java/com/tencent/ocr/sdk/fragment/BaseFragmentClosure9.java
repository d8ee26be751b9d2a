/*
 * Cancel listener for a dialog. When the user cancels it, it logs in debug mode, resets the
 * fragment's auto-detection and ends the OCR session through OcrDialogHelper.cancelOcr with the
 * fragment's activity. It behaves the same as BaseFragmentClosure10.
 */
package com.tencent.ocr.sdk.fragment;

import android.app.Activity;
import android.content.DialogInterface;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;
import com.tencent.ocr.sdk.utils.DebugConfig;

/** 对话框取消监听 */
public class BaseFragmentClosure9 implements DialogInterface.OnCancelListener {
    public BaseFragmentClosure9(BaseFragment baseFragment) {
        owner = baseFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error("BaseFragment", "cancel by use!");
        }

        owner.resetAutoDetect();
        Activity activity = owner.getActivity();
        OcrDialogHelper.cancelOcr(activity);
    }

    public final BaseFragment owner;
}
