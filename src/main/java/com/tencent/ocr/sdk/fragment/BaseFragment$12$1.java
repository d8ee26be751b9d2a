/*
 * Receives the outcome of the local clip screen and forwards it to the owning BaseFragment,
 * reached through parent.owner. showLoading marks the fragment as waiting and shows its loading
 * dialog. onSuccess hands the base64 result on. Cancel and error clear the waiting flag and
 * dismiss the dialog, and cancel also shows a toast. Every outcome except showLoading ends by
 * resetting the shared ClipImageManager singleton, so the next clip does not start from this
 * clip's state.
 */
package com.tencent.ocr.sdk.fragment;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.base.R;
import com.tencent.ocr.sdk.clip.ClipCallback;
import com.tencent.ocr.sdk.clip.ClipImageManager;
import com.tencent.ocr.sdk.utils.DebugConfig;

import unnamed.StringConcatUtil;

public class BaseFragment$12$1 implements ClipCallback {
    public BaseFragment$12$1(BaseFragment$12 baseFragment2) {
        parent = baseFragment2;
    }

    @Override
    public void showLoading() {
        BaseFragment.setClipWaiting(parent.owner, true);
        parent.owner.showDialogInMainThread(parent.owner.loadingDialog);
    }

    @Override
    public void onSuccess(String result) {
        parent.owner.onImageBase64Ready(result);
        ClipImageManager.Instance.INSTANCE.reset();
    }

    @Override
    public void onCancel() {
        BaseFragment.setClipWaiting(parent.owner, false);
        parent.owner.localDialogDismiss(parent.owner.loadingDialog);

        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error("BaseFragment", "use cancel");
        }

        parent.owner.showToast(R.string.txy_clip_cancel);
        ClipImageManager.Instance.INSTANCE.reset();
    }

    @Override
    public void onError(String error) {
        BaseFragment.setClipWaiting(parent.owner, false);
        parent.owner.localDialogDismiss(parent.owner.loadingDialog);
        String message = StringConcatUtil.concat("Clip Error!: ", error);
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error("BaseFragment", message);
        }

        // Errors show no toast, unlike onCancel; the message is only written to the debug log.
        ClipImageManager.Instance.INSTANCE.reset();
    }

    public final BaseFragment$12 parent;
}
