/*
 * Camera event listener that drives BaseFragment through the camera lifecycle. Camera open and
 * preview success hand control to the fragment, and preview success also initialises the
 * recognition engine on the UI thread. Each data frame goes to onFrame. A successful focus
 * schedules BaseFragment$6$1 to clear the focusing flag one second later. Error codes 4 to 6 only
 * clear that flag, while any other code builds a message from resources and reports it as
 * OcrSdk.InnerOcrError on the UI thread.
 */
package com.tencent.ocr.sdk.fragment;

import android.app.Activity;
import android.content.Context;

import com.tencent.could.aicamare.callback.CameraEventListener;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.base.R;
import com.tencent.ocr.sdk.common.OcrSdkHolder;
import com.tencent.ocr.sdk.utils.DebugConfig;

/** 相机事件监听 */
public class BaseFragmentClosure6 implements CameraEventListener {
    public BaseFragmentClosure6(BaseFragment baseFragment) {
        owner = baseFragment;
    }

    /**
     * 展示文字识别的错误
     *
     * @param tip 错误提示
     */
    private void showInnerError(String tip) {
        // Resets auto-detection first, then notifies the fragment with a fixed code and the given
        // tip.
        owner.resetAutoDetect();
        String code = "OcrSdk.InnerOcrError";
        owner.notifyError(code, tip);
    }

    @Override
    public void onCameraSucceed() {
        owner.onCameraOpenSuccess();
    }

    @Override
    public void onPreviewSucceed() {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("BaseFragment", "onPreviewSucceed!");
        }
        owner.initYouTuSdkOnUiThread();

        if (owner.cameraHolder != null) {
            String cameraIdLog = "current camera id: " + owner.cameraHolder.getCameraId();
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.debug("BaseFragment", cameraIdLog);
            }
        }
    }

    @Override
    public void onDataFrameCallBack(byte[] data) {
        owner.onFrame(data);
    }

    @Override
    public void onAutoFocusSucceed() {
        // View.postDelayed runs the task on the UI thread; with no mask view, this path does not
        // clear the flag.
        if (owner.maskView != null) {
            owner.maskView.postDelayed(new BaseFragment$6$1(this), 1000L);
        }

        if (!DebugConfig.Holder.INSTANCE.debug) {
            return;
        }
        AiLog.error("BaseFragment", "on auto focus succeed!");
    }

    @Override
    public void onCameraClosed() {
        if (!DebugConfig.Holder.INSTANCE.debug) {
            return;
        }
        AiLog.debug("BaseFragment", "Camera close success!");
    }

    @Override
    public void onEventError(int errorCode, String errorMessage) {
        // Codes 4, 5 and 6 leave the session running and only clear the focusing flag, so focus
        // can be requested again.
        switch (errorCode) {
            case 4:
            case 5:
            case 6:
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error("BaseFragment", errorMessage);
                }
                BaseFragment.setFocusing(owner, false);
                break;
            default:
                Activity activity = owner.getActivity();
                // Without an activity nothing is reported, because the UI thread is reached
                // through it.
                if (activity != null) {
                    Context context = OcrSdkHolder.Instance.INSTANCE.getContext();
                    if (context == null) {
                        context = owner.getContextOrNull();
                    }
                    String error;
                    if (context == null) {
                        if (DebugConfig.Holder.INSTANCE.debug) {
                            AiLog.error("CommonUtils", "create error msg, but context is null");
                        }
                        // With no context available, the plain word error is sent as the tip.
                        error = "error";
                    } else {
                        // Code 2 maps to the close error and 3 to the preview error; 1 and every
                        // other code map to the open error, and unknown codes are also logged. For
                        // example, code 7 yields the open error text.
                        int messageId = R.string.txy_ai_camera_open_error;
                        if (errorCode == 2) {
                            messageId = R.string.txy_ai_camera_close_error;
                        } else if (errorCode == 3) {
                            messageId = R.string.txy_ai_camera_preview_error;
                        } else if (errorCode != 1) {
                            if (DebugConfig.Holder.INSTANCE.debug) {
                                AiLog.error("CommonUtils", "error code");
                            }
                        }
                        error = context.getResources().getString(messageId);
                    }
                    activity.runOnUiThread(() -> showInnerError(error));
                }
        }
    }

    public final BaseFragment owner;
}
