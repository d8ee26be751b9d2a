/*
 * Listener for the photo pick and compress pipeline that steers each event into the owning
 * BaseFragment. A compress start swaps the waiting indicator for the loading dialog. A picked Uri
 * opens the local clip screen through BaseFragment$12 on the UI thread. A finished base64 image
 * goes either straight to onImageBase64Ready or to local clipping. An error dismisses the dialog,
 * resets auto-detection and reports a clip error code. The Uri and base64 paths read the same
 * shared OcrSDKConfig, so they agree on whether local clipping applies.
 */
package com.tencent.ocr.sdk.fragment;

import android.app.Activity;
import android.net.Uri;

import com.tencent.could.component.common.ai.clipphoto.ClipPhotoEventListener;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.base.R;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSdkHolder;
import com.tencent.ocr.sdk.utils.DebugConfig;

import unnamed.StringConcatUtil;

/** 图片裁剪事件监听 */
public class BaseFragmentClosure11 implements ClipPhotoEventListener {
    public BaseFragmentClosure11(BaseFragment baseFragment) {
        owner = baseFragment;
    }

    @Override
    public void doStartCompressImage() {
        owner.dismissWaitingOnUi();
        BaseFragment.setClipWaiting(owner, true);
        owner.showDialogInMainThread(owner.loadingDialog);
    }

    @Override
    public void getSelectPhotoUri(Uri uri) {
        // With no config, or with the system clip chosen, no local clip screen starts here; in
        // those cases sendBitmapWithBase64 delivers the image unclipped.
        OcrSDKConfig ocrSDKConfig = OcrSdkHolder.Instance.INSTANCE.sdkConfig;
        if (ocrSDKConfig == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("BaseFragment", "getSelectPhotoUri ocrSDKConfig is null");
            }
            return;
        }
        if (ocrSDKConfig.isUseSystemClip()) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("BaseFragment", "getSelectPhotoUri isUseSystemClip() is true");
            }
            return;
        }

        Activity activity = owner.getActivity();
        // The clip screen is only launched while the fragment has an activity; otherwise the Uri
        // is dropped after a debug log.
        if (activity != null) {
            activity.runOnUiThread(new BaseFragment$12(owner, uri, activity));
        } else {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("BaseFragment", "error! callStartClipToolWith activity == null");
            }
        }
    }

    @Override
    public void sendBitmapWithBase64(String imageBase64) {
        OcrSDKConfig ocrSDKConfig = OcrSdkHolder.Instance.INSTANCE.sdkConfig;
        if (ocrSDKConfig == null) {
            owner.onImageBase64Ready(imageBase64);

            return;
        }

        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("BaseFragment", "ocrSDKConfig.isOpenClipImage : " + ocrSDKConfig.isOpenClipImage());
        }

        // Only an enabled clip that is not the system clip reaches clipPhotoSuccessCallBack. For
        // example, isOpenClipImage true with isUseSystemClip false gives local clipping, and every
        // other combination delivers the image as is.
        if (!ocrSDKConfig.isOpenClipImage()) {
            owner.onImageBase64Ready(imageBase64);
            return;
        }

        if (ocrSDKConfig.isUseSystemClip()) {
            owner.onImageBase64Ready(imageBase64);
            return;
        }

        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error("BaseFragment", "use local clip!");
        }

        owner.clipPhotoSuccessCallBack(imageBase64);
    }

    @Override
    public void sendClipPhotoError(String error) {
        owner.localDialogDismiss(owner.loadingDialog);
        String message = StringConcatUtil.concat("clipPhotoHolder error: ", error);
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error("BaseFragment", message);
        }

        owner.resetAutoDetect();

        // The tip text comes from resources, while the code string is fixed, so callers can tell
        // clip failures apart by the code.
        String tip = owner.getString(R.string.txt_select_image_error);
        String code = "OcrSdk.InnerOcrErrorClipError";
        owner.notifyError(code, tip);
    }

    public final BaseFragment owner;
}
