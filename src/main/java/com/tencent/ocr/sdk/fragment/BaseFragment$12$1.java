package com.tencent.ocr.sdk.fragment;

import unnamed.StringConcatUtil;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.base.R;
import com.tencent.ocr.sdk.clip.ClipCallback;
import com.tencent.ocr.sdk.clip.ClipImageManager;
import com.tencent.ocr.sdk.utils.DebugConfig;


public class BaseFragment$12$1 implements ClipCallback {
    public BaseFragment$12$1(BaseFragment$12 baseFragment2) {
        parent = baseFragment2;
    }

    @Override
    public void showLoading() {
        BaseFragment.setClipLoading(parent.owner, true);
        parent.owner.showDialogInMainThread(parent.owner.loadingDialog);
    }

    @Override
    public void onSuccess(String result) {
        parent.owner.sendImage(result);
        ClipImageManager.Holder.INSTANCE.reset();
    }

    @Override
    public void onCancel() {
        BaseFragment.setClipLoading(parent.owner, false);
        parent.owner.localDialogDismiss(parent.owner.loadingDialog);

        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error("BaseFragment", "use cancel");
        }

        parent.owner.showToast(R.string.txy_clip_cancel);
        ClipImageManager.Holder.INSTANCE.reset();
    }

    @Override
    public void onError(String error) {
        BaseFragment.setClipLoading(parent.owner, false);
        String message = StringConcatUtil.concat("Clip Error!: ", error);
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error("BaseFragment", message);
        }

        ClipImageManager.Holder.INSTANCE.reset();
    }

    public final BaseFragment$12 parent;
}
