/*
 * Drives a camera screen that captures a card image, optionally lets the user confirm or crop it,
 * and hands the Base64 result to the SDK's listeners or network sender. In automatic mode, frames
 * flow from CameraHolder through onFrame into the detection state machine. In manual mode they
 * flow through takePhoto and onOneShotFrame. Both paths end in reviewBestImage, callSendNetWork
 * and sendResultToListener. The volatile flags manualMode, timedOut, clipInProgress, clipWaiting,
 * cameraStopped and bestImageShowing gate frame processing and are shared by UI, camera and
 * listener callbacks, while cross-screen state such as the double-sided state (1 first side, 2
 * second side) lives in the OcrSdkHolder singleton. Subclasses supply the views, the camera config
 * and frame conversion.
 */
package com.tencent.ocr.sdk.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tencent.could.aicamare.CameraHolder;
import com.tencent.could.aicamare.callback.CameraEventListener;
import com.tencent.could.aicamare.callback.CameraLoggerCallBack;
import com.tencent.could.aicamare.entity.CameraConfig;
import com.tencent.could.component.common.ai.clipphoto.ClipPhotoEventListener;
import com.tencent.could.component.common.ai.clipphoto.ClipPhotoHolder;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.could.component.common.ai.utils.GZipUtils;
import com.tencent.could.component.common.ai.utils.ImageCompressUtils;
import com.tencent.ocr.sdk.activity.PermissionsHandler;
import com.tencent.ocr.sdk.base.R;
import com.tencent.ocr.sdk.clip.ClipCallback;
import com.tencent.ocr.sdk.clip.ClipImageActivity;
import com.tencent.ocr.sdk.clip.ClipImageManager;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.DouSideStateEntity;
import com.tencent.ocr.sdk.common.DoubleSideConfig;
import com.tencent.ocr.sdk.common.ISDKDoubleSideListener;
import com.tencent.ocr.sdk.common.OcrEventListener;
import com.tencent.ocr.sdk.common.OcrEventListener2;
import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrProcessMode;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrSDKKitBase;
import com.tencent.ocr.sdk.common.OcrSdkHolder;
import com.tencent.ocr.sdk.common.OcrStartupConfig;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.component.BestImageConfirmView;
import com.tencent.ocr.sdk.component.CameraMaskView;
import com.tencent.ocr.sdk.component.ConfirmDialog;
import com.tencent.ocr.sdk.component.OcrDetectTipsView;
import com.tencent.ocr.sdk.component.PermissionDialog;
import com.tencent.ocr.sdk.component.ProgressDialogView;
import com.tencent.ocr.sdk.helper.AutoModeTimeoutTask;
import com.tencent.ocr.sdk.helper.OcrProcessModeHelper;
import com.tencent.ocr.sdk.holder.ManualSucceedResult;
import com.tencent.ocr.sdk.holder.OcrEventCallback;
import com.tencent.ocr.sdk.holder.SurfaceCallback;
import com.tencent.ocr.sdk.holder.YouTuSdkHolder;
import com.tencent.ocr.sdk.manager.ProcessModeListenerAdapter;
import com.tencent.ocr.sdk.utils.BufferPool;
import com.tencent.ocr.sdk.utils.DebugConfig;
import com.tencent.ocr.sdk.utils.LoadingConfig;
import com.tencent.youtu.sdkkitframework.pub.framework.YtFSMBaseState;
import com.tencent.youtu.sdkkitframework.pub.framework.k;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CartItemClickListener;
import unnamed.CommentRetryListener;
import unnamed.FragmentButtonClickListener;
import unnamed.FragmentClickListener;
import unnamed.FragmentTaskRunnable;
import unnamed.FragmentUiTask;
import unnamed.IndexedClickListener;
import unnamed.IndexedTaskRunnable;
import unnamed.StringConcatUtil;
import unnamed.ViewClickHandler;

public abstract class BaseFragment extends Fragment {

    private static final String TAG = "BaseFragment";

    /**
     * Capture mode read from OcrSDKConfig in onViewCreated and again in initYouTuSdkFramework,
     * defaulting to 2. The code shows the shutter button only for 0, sends a timeout to
     * handleOcrTimeout for 1, and offers the change-mode dialog on timeout for 2.
     */
    public int modeType;
    // 是否手动, 手动true，自动false
    public volatile boolean manualMode = false;
    // 是否正在处理识别结果
    public volatile boolean clipInProgress = false;
    // 是否已经超时
    public volatile boolean timedOut = false;
    // 是否关闭相机
    public volatile boolean cameraStopped = false;
    // 是否进入剪切等待状态
    public volatile boolean clipWaiting = false;
    // 是否正在显示最佳图片确认弹窗
    public volatile boolean bestImageShowing = false;
    // 是否正在对焦
    public volatile boolean isFocusing = false;
    /**
     * Set at the end of initYouTuSdkFramework so later calls return early. onResume and onPause
     * touch the detection engine only once this is true.
     */
    public boolean youTuInitialized = false;
    /**
     * Mirrors the flash state. changeFlashMode flips it only after Camera.setParameters has
     * succeeded.
     */
    public boolean flashOn = false;
    /**
     * Makes the first onResume skip reopening the camera, because the first open goes through
     * startPreview and the permission flow. It is cleared at the end of every onResume.
     */
    public boolean firstResume = true;

    public TextureView textureView;
    public LinearLayout contentLayout;
    public ImageButton flashButton;
    public ImageButton takePictureButton;
    public ImageButton albumButton;
    public ImageView backButton;
    public LayoutInflater layoutInflater;
    public CameraMaskView maskView;
    public OcrDetectTipsView tipsView;

    /* 识别时显示的 loading 弹窗 */
    public Dialog loadingDialog;
    /** 点击切换模式弹窗 */
    public Dialog changeModeDialog;
    /** 预览之后选择正反面的弹窗 */
    public Dialog doubleSideDialog;
    /** 二次照片确认弹窗 */
    public Dialog bestImageDialog;
    /** 进度条等待弹窗部分 */
    public ProgressDialogView progressWaitingDialog;
    /** 权限管理弹窗 */
    public PermissionDialog permissionDialog;

    public YouTuSdkHolder youTuSdkHolder;
    public ClipPhotoHolder clipPhotoHolder;
    public CameraHolder cameraHolder;

    public int frameColor;
    /**
     * Created once in onCreate and attached to textureView again in every onStart.
     */
    public SurfaceCallback surfaceTextureListener;

    /**
     * Flash button drawables. onViewCreated replaces them only when the custom UI supplies both
     * ids.
     */
    public int lightOnResId, lightOffResId;
    /**
     * The only permission checked by startPreview and requested by askForPermission.
     */
    public static final String[] PERMISSIONS = {"android.permission.CAMERA"};

    /**
     * Stored by startPreview so that startPreviewAndReport can later bind the camera preview to
     * it.
     */
    public SurfaceTexture surfaceTexture;

    /**
     * Moves the session to manual capture. Clearing timedOut does not resume detection, because
     * manualMode is now true and onFrame still drops frames. The SwitchToManualMode event reaches
     * the event listener before any UI change, and the toast depends on CustomConfigUi. The mask
     * tip is looked up by resource name in the host activity's package, so the host must define
     * ocr_switch_to_manual; a missing name gives id 0 and getString throws.
     */
    public static void switchToManualMode(BaseFragment fragment) {
        fragment.manualMode = true;
        fragment.timedOut = false;
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug(TAG, "SwitchToManualMode!");
        }
        HashMap<String, Object> value = new HashMap<>();
        value.put("SwitchToManualMode", "SwitchToManualMode");
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        OcrEventListener insideEventCallBack = holder.eventListener;
        if (insideEventCallBack != null) {
            insideEventCallBack.onEventParamMap(value);
        }
        CustomConfigUi customConfigUi = holder.customConfigUi;
        boolean isShowTips = customConfigUi != null && customConfigUi.isShowSwitchToManualToast();
        if (isShowTips) {
            fragment.showToast(R.string.txy_ocr_change_mode_manual);
        }
        fragment.maskView.updateState(0);
        fragment.maskView.setMaskTips(fragment.getResources().getString(fragment.getResources()
                .getIdentifier("ocr_switch_to_manual", "string", fragment.getActivity().getPackageName())));
        fragment.takePictureButton.setVisibility(View.VISIBLE);
        fragment.localDialogDismiss(fragment.changeModeDialog);
    }

    /**
     * Static bridges that give code outside this class access to its private handlers; each
     * forwards its arguments unchanged.
     */
    public static void callTakePhotoClick(BaseFragment fragment, View view) {
        fragment.onTakePhotoClick(view);
    }

    public static void callStartClipActivity(BaseFragment fragment, String imageBase64, Activity activity) {
        fragment.startClipActivity(imageBase64, activity);
    }

    public static void callRetakeClick(BaseFragment fragment, View view) {
        fragment.onRetakeClick(view);
    }

    public static void callDoubleSideConfirm(BaseFragment fragment, View view) {
        fragment.onDoubleSideConfirm(view);
    }

    public static void callInitYouTuSdkNow(BaseFragment fragment) {
        fragment.initYouTuSdkNow();
    }

    public static void callRefreshMaskView(BaseFragment fragment) {
        fragment.refreshMaskView();
    }

    public static void callCancelMaskAnimation(BaseFragment fragment) {
        fragment.cancelMaskAnimation();
    }

    public static void callSendImageAfterDismiss(BaseFragment fragment, String imageBase64, View view) {
        fragment.sendImageAfterDismiss(imageBase64, view);
    }

    public static void callSelectAlbum(BaseFragment fragment, View view) {
        fragment.selectAlbum(view);
    }

    public static void callStartPreviewAndReport(BaseFragment fragment) {
        fragment.startPreviewAndReport();
    }

    public static void callFlashClick(BaseFragment fragment, View view) {
        fragment.onFlashClick(view);
    }

    public static void callResetMaskView(BaseFragment fragment) {
        fragment.resetMaskView();
    }

    public static void callRestartAutoDetect(BaseFragment fragment) {
        fragment.restartAutoDetect();
    }

    /**
     * Flag setters that return the value just stored, so a caller can assign and test in one
     * expression.
     */
    public static boolean setClipWaiting(BaseFragment fragment, boolean clipWaiting) {
        fragment.clipWaiting = clipWaiting;
        return clipWaiting;
    }

    public static boolean setClipInProgress(BaseFragment fragment, boolean clipInProgress) {
        fragment.clipInProgress = clipInProgress;
        return clipInProgress;
    }

    public static boolean setTimedOut(BaseFragment fragment, boolean timedOut) {
        fragment.timedOut = timedOut;
        return timedOut;
    }

    public static boolean setFocusing(BaseFragment fragment, boolean focusing) {
        fragment.isFocusing = focusing;
        return focusing;
    }

    public static boolean setManualMode(BaseFragment fragment, boolean manualMode) {
        fragment.manualMode = manualMode;
        return manualMode;
    }

    /**
     * Null-safe show that runs on the calling thread, unlike showDialogInMainThread.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Dismisses only a dialog that is currently showing, on the calling thread.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Only logs; it changes no fragment or holder state.
     */
    public static void onDoubleSideCancel(View view) {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug(TAG, "changeDoubleSideDialog cancel! ");
        }
    }

    /**
     * Resolves the text from the SDK resource context when one is set, otherwise from the
     * activity's base context, so strings kept in a separate resource package still load. With no
     * activity the toast uses the holder's context and default placement. Otherwise it is pinned
     * to the top, offset a quarter of the screen height; for example, a 2400 px tall screen gives
     * a 600 px offset.
     */
    public final void showToast(int id) {
        Activity activity = getActivity();
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        Context context = holder.getResContext();
        if (context == null && activity != null) {
            context = activity.getBaseContext();
        }
        if (activity == null) {
            Context c = holder.getContext();
            if (c != null) {
                Toast.makeText(c, (context != null ? context : c).getString(id), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        int screenWidth = display.widthPixels;
        int screenHeight = display.heightPixels;
        final Point screenSize = new Point(screenWidth, screenHeight);
        int offset = screenSize.y / 4;
        int toastId = id;
        Toast toast = Toast.makeText(activity.getApplicationContext(), context.getString(toastId), Toast.LENGTH_SHORT);
        //设置toast显示的位置
        toast.setGravity(Gravity.TOP, 0, offset);
        toast.show();
    }

    /**
     * Private entry reached through callInitYouTuSdkNow; it has the same guards as
     * initYouTuSdkFramework.
     */
    private void initYouTuSdkNow() {
        initYouTuSdkFramework();
    }

    /**
     * 在主线程中关闭弹窗
     */
    public void localDialogDismiss(final Dialog targetDialog) {
        // A null dialog is only logged, and a detached fragment posts nothing, leaving the dialog
        // as it is. Otherwise an IndexedClickListener built around the dialog is queued on the
        // activity's UI thread, so callers need not be on that thread themselves.
        if (targetDialog == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "want dismiss, dialog is null!");
            }
            return;
        }
        Activity view = getActivity();
        if (view != null) {
            view.runOnUiThread(new IndexedClickListener(4, targetDialog));
        }
    }

    /**
     * Timeout handling used when modeType is 1. In OCR token mode the screen stays open: the tip
     * changes to the timeout text in the error color, and an AutoModeTimeoutTask built from the
     * process-mode callback is posted 1000 ms later. Outside token mode, the activity finishes
     * first and the AutoModeTimeOut error is reported afterwards through notifyError.
     */
    public final void handleOcrTimeout() {
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        DoubleSideConfig doubleSideConfig = holder.getDoubleSideConfig();
        if (doubleSideConfig != null && doubleSideConfig.isOcrTokenMode()) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "OCR Mode is timeout!");
            }
            ProcessModeListenerAdapter insideEventCallBack = holder.processModeCallback;
            if (insideEventCallBack != null) {
                // The adapter stored in processModeCallback is cast here, so anything other than a
                // ProcessModeCallback stored there throws ClassCastException.
                OcrProcessModeHelper.ProcessModeCallback cb = (OcrProcessModeHelper.ProcessModeCallback) insideEventCallBack;
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.debug("OcrProcessModeHelper", "event EVENT_AUTO_TIME_OUT！");
                }
                String text = cb.helper.getString(com.tencent.ocr.sdk.R.string.txy_ocr_mode_time_out_exit);
                OcrSDKKitBase.getInstance().updateTipsTxtAndColor(text,
                        true, cb.helper.getColor(com.tencent.ocr.sdk.R.color.txy_ocr_pro_mode_error));
                OcrSDKKitBase.getInstance().postEventRunnable(new AutoModeTimeoutTask(cb), 1000L);
            } else {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error(TAG, "insideEventCallBack is null");
                }
            }
            return;
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error(TAG, "not ocr mode is timeout!");
        }
        finishActivity();
        notifyError("OcrSdk.AutoModeTimeOut", getString(R.string.txy_auto_mode_time_out_error));
    }

    /**
     * Reached through the detection listener's timeoutStop. Setting timedOut first stops onFrame
     * from feeding frames and makes onGetExpandOCRResult ignore late results. Mode 2 offers the
     * change-mode dialog only while attached, mode 1 goes to handleOcrTimeout, and mode 0 only
     * sets the flag.
     */
    public void onAutoDetectTimeout() {
        timedOut = true;
        if (modeType == 2 && getActivity() != null) {
            if (changeModeDialog != null) {
                showDialogInMainThread(changeModeDialog);
            }
        }
        if (modeType == 1) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "Auto State error, time out!");
            }
            handleOcrTimeout();
        }
    }

    /**
     * Private target of callRestartAutoDetect, also used when a detection result carries a
     * non-zero error code.
     */
    private void restartAutoDetect() {
        resetAutoDetect();
    }

    /**
     * Does nothing in manual mode, so a manual session is never pulled back into auto detection.
     * Otherwise it clears timedOut so onFrame resumes feeding frames, resets the detection holder,
     * and closes the change-mode dialog if it is open.
     */
    public final void resetAutoDetect() {
        if (!manualMode) {
            manualMode = false;
            timedOut = false;
            if (youTuSdkHolder != null) {
                youTuSdkHolder.reset();
            }
            if (changeModeDialog != null && changeModeDialog.isShowing()) {
                localDialogDismiss(changeModeDialog);
            }
        }
    }

    /**
     * The finish is posted to the UI thread so it can be requested from camera and network
     * callbacks. A detached fragment does nothing.
     */
    public void finishActivity() {
        if (getActivity() != null) {
            Activity activity = getActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }

    /**
     * 确认是正面也同意再次拍摄
     *
     * @param view view
     */
    private void onDoubleSideConfirm(View view) {
        // The camera is reopened only when the best-image flow closed it, that is when both
        // cameraStopped and bestImageShowing are true. cameraStopped is cleared first because
        // openCameraIfAllowed refuses to open while it is set. The engine reset runs in every
        // case.
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug(TAG, "changeDoubleSideDialog ok! ");
        }
        if (cameraStopped && bestImageShowing) {
            cameraStopped = false;
            bestImageShowing = false;
            initCameraHolder();
            openCameraIfAllowed();
        }
        realResetEngineAndChangeBack();
    }

    /**
     * Rejects the reviewed image. Both flags are cleared before openCameraIfAllowed, which would
     * otherwise return early, and the holder is re-initialized because reviewBestImage closed the
     * camera. realResetEngineAndChangeBack then clears clipWaiting and queues the engine reset.
     */
    private void onRetakeClick(View view) {
        bestImageShowing = false;
        cameraStopped = false;
        localDialogDismiss(bestImageDialog);
        initCameraHolder();
        openCameraIfAllowed();
        realResetEngineAndChangeBack();
    }

    /**
     * Hands the image to ClipImageActivity through the ClipImageManager singleton. The callback
     * and the decoded bytes are stored on the manager before the activity starts, and every
     * terminal callback calls releaseCallback so the manager drops its reference to this fragment.
     */
    private void startClipActivity(final String imageBase64, final Activity activity) {
        ClipImageManager clipImageManager = ClipImageManager.Instance.INSTANCE;
        clipImageManager.clipCallback = new ClipCallback() {
            @Override
            public void showLoading() {
                // Sets clipWaiting so that onResume, which runs when this screen returns to the
                // foreground, does not reset detection while the cropped image is being handled.
                dismissWaitingOnUi();
                clipWaiting = true;
                showDialogInMainThread(loadingDialog);
            }

            @Override
            public void onSuccess(String result) {
                onImageBase64Ready(result);
                ClipImageManager.Instance.INSTANCE.releaseCallback();
            }

            @Override
            public void onCancel() {
                clipWaiting = false;
                localDialogDismiss(loadingDialog);
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error(TAG, "use cancel");
                }
                showToast(R.string.txy_clip_cancel);
                ClipImageManager.Instance.INSTANCE.releaseCallback();
            }

            @Override
            public void onError(String errorMessage) {
                clipWaiting = false;
                String message = StringConcatUtil.concat("Clip Error!: ", errorMessage);
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error(TAG, message);
                }
                // A crop failure falls back to the uncropped image given to startClipActivity, so
                // the capture is still delivered.
                onImageBase64Ready(imageBase64);
                ClipImageManager.Instance.INSTANCE.releaseCallback();
            }
        };
        clipImageManager.needClip = false;
        byte[] imageByte;
        // Base64.decode throws IllegalArgumentException on malformed input, before the callback
        // can fire and before any activity starts.
        imageByte = Base64.decode(imageBase64, Base64.NO_WRAP);
        clipImageManager.imageBytes = imageByte;
        Intent intent = new Intent(activity, ClipImageActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Subclass hook called in onViewCreated before setupButtons. It must leave flashButton,
     * albumButton, takePictureButton and maskView non-null, because setupButtons dereferences
     * them.
     */
    public abstract void setFragmentView();

    /**
     * Subclass hook called first in startPreviewAndReport, before the preview is bound to the
     * texture.
     */
    public abstract void setCurrentSize();

    /**
     * 裁切图片返回结果
     *
     * @param imageBase64 图片结果
     */
    public final void onImageBase64Ready(String imageBase64) {
        // Both the loading and waiting dialogs are closed before the result is sent, since
        // sendResultToListener may finish the activity or open the double-side dialog.
        localDialogDismiss(loadingDialog);
        dismissWaitingOnUi();
        sendResultToListener(imageBase64);
        // Logs the length of the Base64 text, which is about four thirds of the encoded image's
        // byte size.
        String message = "image size:" + imageBase64.getBytes().length;
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error(TAG, message);
        }
    }

    /**
     * Reached once the camera permission is held, either directly from startPreview or from the
     * permission callback. It builds the camera holder and opens the camera unless cameraStopped
     * is set.
     */
    public final void startCameraFlow() {
        OcrSDKConfig ocrSDKConfig = OcrSdkHolder.Instance.INSTANCE.sdkConfig;
        if (ocrSDKConfig != null) {
            ocrSDKConfig.isShowPrivacyPolicyDialog();
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug(TAG, "customConfigUi is null or not oversea!");
        }
        initCameraHolder();
        openCameraIfAllowed();
    }

    /**
     * Reuses an existing CameraHolder but registers both listeners again on every call, so after a
     * retake preview frames still reach onFrame and open success still reaches
     * onCameraOpenSuccess. The configuration comes from createCameraConfig and the context from
     * getCurrentActivityContext, both subclass hooks.
     */
    public final void initCameraHolder() {
        if (cameraHolder == null) {
            cameraHolder = new CameraHolder();
        }
        cameraHolder.setLoggerCallBack(new CameraLoggerCallBack() {
            @Override
            public void logger(String tag, String message) {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.debug(TAG, message);
                }
            }
        });
        cameraHolder.setEventListener(new BaseFragmentClosure6(this));
        CameraConfig config = createCameraConfig();
        Context context = getCurrentActivityContext();
        cameraHolder.initCameraHolder(context, config);
    }

    /**
     * @throws JSONException JSONException
     */
    public final void putOcrTypeConfig(JSONObject youTuConfig) throws JSONException {
        // Writes ocrtype and the detection thresholds for the current OcrType into the given
        // config. A missing type falls back to COMMON_OCR, which lands in the business_card branch
        // with blur 0.3, valid count 5 and area ratios 0.35 to 1.35. Each branch builds its own
        // default set, and putConfigValues lets any non-sentinel value from the host's startup
        // config override it.
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        OcrType currentType = holder.getCurrentOcrType();
        String info = "call function changeYouTuOcrType ocrtype: " + currentType;
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug(TAG, info);
        }
        if (currentType == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "getCurrentOcrType currentType is null");
            }
            currentType = OcrType.COMMON_OCR;
        }
        OcrStartupConfig startupConfig = holder.startupConfig;
        // VIN types get blur 0.1, shake score 0.1, valid count 4 and area ratios from 0.16 up to
        // 1.50; license plates differ only in count 5 and upper ratio 1.65.
        if (currentType == OcrType.VinOCR || currentType == OcrType.GENERAL_VIN) {
            youTuConfig.put("ocrtype", "vin");
            putConfigValues(youTuConfig, startupConfig, OcrStartupConfig.builder().setBlurThreshold(
                    0.1F).setValidCountThreshold(4).setShakeScore(0.1F).setTargetAreaLowerRatio(0.16F).setTargetAreaUpperRatio(1.50F).build());
        } else if (currentType == OcrType.LicensePlateOCR) {
            youTuConfig.put("ocrtype", "carcard");
            putConfigValues(youTuConfig, startupConfig, OcrStartupConfig.builder().setBlurThreshold(
                    0.1F).setValidCountThreshold(5).setShakeScore(0.1F).setTargetAreaLowerRatio(0.16F).setTargetAreaUpperRatio(1.65F).build());
        } else if (currentType == OcrType.DriverLicenseOCR_BACK) {
            youTuConfig.put("ocrtype", "business_card");
            putConfigValues(youTuConfig, startupConfig, OcrStartupConfig.builder().setBlurThreshold(
                    0.3F).setValidCountThreshold(5).setTargetAreaLowerRatio(0.50F).setTargetAreaUpperRatio(1.55F).build());
        } else if (currentType == OcrType.BusinessCardOCR
                || currentType == OcrType.HMT_RESIDENT_PERMIT_OCR
                || currentType == OcrType.HMT_RESIDENT_PERMIT_OCR_BACK
                || currentType == OcrType.Exit_Entry_HK_Macao_Card
                || currentType == OcrType.IDCardOCR_HK03
                || currentType == OcrType.IDCardOCR_HK18
                || currentType == OcrType.DriverLicenseOCR_KOREA
                || currentType == OcrType.DriverLicenseOCR_PHI
                || currentType == OcrType.IDCardOCR_INDONESIA
                || currentType == OcrType.IDCardOCR_ML
                || currentType == OcrType.IDCardOCR_KOREA
                || currentType == OcrType.IDCardOCR_TH
                || currentType == OcrType.SSSID_PHI
                || currentType == OcrType.UMID_PHI
                || currentType == OcrType.TinID_PHI
                || currentType == OcrType.VoteID_PHI
                || currentType == OcrType.DriverLicenseOCR_ML
                || currentType == OcrType.DriverLicenseOCR_THAI
                || currentType == OcrType.DriverLicenseOCR_INDONESIA
                || currentType == OcrType.IDCardOCR_SINGAPORE
                || currentType == OcrType.DriverLicenseOCR_SINGAPORE
                || currentType == OcrType.IDCardOCR_JAPAN || currentType == OcrType.DriverLicenseOCR_JAPAN
                || currentType == OcrType.IDCardOCR_TAIWAN
                || currentType == OcrType.PinkCard_THAI
                || currentType == OcrType.DriverLicenseOCR_FRONT) {
            youTuConfig.put("ocrtype", "business_card");
            putConfigValues(youTuConfig, startupConfig, OcrStartupConfig.builder().setBlurThreshold(
                    0.42F).setValidCountThreshold(8).setTargetAreaLowerRatio(0.40F).setTargetAreaUpperRatio(1.20F).build());
        } else if (currentType == OcrType.IDCardOCR_MACAU) {
            putConfigValues(youTuConfig, startupConfig, OcrStartupConfig.builder().setBlurThreshold(
                    0.42F).setValidCountThreshold(4).setTargetAreaLowerRatio(0.12F).setShakeScore(0.5F).setTargetAreaUpperRatio(1.20F).build());
        } else if (currentType == OcrType.MLID_PASSPORT || currentType == OcrType.COMMON_OCR) {
            youTuConfig.put("ocrtype", "business_card");
            putConfigValues(youTuConfig, startupConfig, OcrStartupConfig.builder().setBlurThreshold(
                    0.3F).setValidCountThreshold(5).setTargetAreaLowerRatio(0.35F).setTargetAreaUpperRatio(1.35F).build());
        } else {
            // Every remaining type, including the IDCardOCR front and back types, gets idcard
            // unless it is BankCardOCR. Only this default set specifies an edge detect inner
            // padding, 15.
            if (currentType == OcrType.BankCardOCR) {
                youTuConfig.put("ocrtype", "creditcard");
            } else {
                youTuConfig.put("ocrtype", "idcard");
            }
            OcrStartupConfig defaultConfig = OcrStartupConfig.builder().setBlurThreshold(0.35F).setEdgeDetectInnerPadding(15).setValidCountThreshold(6).setTargetAreaLowerRatio(0.50F).setTargetAreaUpperRatio(0.95F).build();
            putConfigValues(youTuConfig, startupConfig, defaultConfig);
            if (startupConfig != null) {
                String message1 = "ocrStartupConfig : " + startupConfig.toString();
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.debug(TAG, message1);
                }
            }
            if (defaultConfig != null) {
                String message2 = "defaultConfig : " + defaultConfig.toString();
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.debug(TAG, message2);
                }
            }
        }
    }

    /**
     * Merges host overrides with the per-type defaults. Without a startup config, every key comes
     * from the defaults. Otherwise each field counts as unset when it equals its sentinel (0 for
     * thresholds and ratios, 15 for padding, 0.05 for shake), and the default is written instead.
     * For example, under BusinessCardOCR a startup blur of 0 writes 0.42 while 0.5 writes 0.5, and
     * an explicit shake score of 0.05 also yields the default.
     */
    public final void putConfigValues(JSONObject youTuConfig,
                                      OcrStartupConfig startupConfig,
                                      OcrStartupConfig defaultConfig) throws JSONException {
        if (startupConfig == null) {
            youTuConfig.put("blur_threshold", defaultConfig.getBlurThreshold());
            youTuConfig.put("valid_count_threshold", defaultConfig.getValidCountThreshold());
            youTuConfig.put("target_area_lower_ratio", defaultConfig.getTargetAreaLowerRatio());
            youTuConfig.put("target_area_upper_ratio", defaultConfig.getTargetAreaUpperRatio());
            youTuConfig.put("edge_detect_inner_padding", defaultConfig.getEdgeDetectInnerPadding());
            youTuConfig.put("shake_score", defaultConfig.getShakeScore());
        } else {
            youTuConfig.put("blur_threshold", startupConfig.getBlurThreshold() == 0f ? defaultConfig.getBlurThreshold() : startupConfig.getBlurThreshold());
            youTuConfig.put("valid_count_threshold", startupConfig.getValidCountThreshold() == 0 ? defaultConfig.getValidCountThreshold() : startupConfig.getValidCountThreshold());
            youTuConfig.put("target_area_lower_ratio", startupConfig.getTargetAreaLowerRatio() == 0f ? defaultConfig.getTargetAreaLowerRatio() : startupConfig.getTargetAreaLowerRatio());
            youTuConfig.put("target_area_upper_ratio", startupConfig.getTargetAreaUpperRatio() == 0f ? defaultConfig.getTargetAreaUpperRatio() : startupConfig.getTargetAreaUpperRatio());
            youTuConfig.put("edge_detect_inner_padding", startupConfig.getEdgeDetectInnerPadding() == 15 ? defaultConfig.getEdgeDetectInnerPadding() : startupConfig.getEdgeDetectInnerPadding());
            youTuConfig.put("shake_score", startupConfig.getShakeScore() == 0.05F ? defaultConfig.getShakeScore() : startupConfig.getShakeScore());
        }
    }

    /**
     * Optionally shows the host-styled permission explanation dialog, titled from CustomConfigUi
     * or, when those texts are empty, from the SDK's default strings. It then checks the camera
     * permission. The callback is stored on the PermissionsHandler singleton before any request is
     * made; when everything is already granted, passPermissions runs immediately on this thread.
     */
    public void askForPermission() {
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        CustomConfigUi customConfigUi = holder.customConfigUi;
        boolean isShow = customConfigUi != null && customConfigUi.isShowCustomPermissionDialog();
        if (isShow) {
            Context context = holder.getResContext();
            if (context == null) {
                context = getContextOrNull();
            }
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "res context == null: " + (context == null));
            }
            String title = customConfigUi.getCustomPermissionDialogTitle();
            String des = customConfigUi.getCustomPermissionDialogDetail();
            String showTitle = title;
            String showDes = des;
            if (TextUtils.isEmpty(title) && context != null) {
                showTitle = context.getString(R.string.txy_permission_dialog_title);
            }
            if (TextUtils.isEmpty(des) && context != null) {
                showDes = context.getString(R.string.txy_permission_dialog_detail);
            }
            permissionDialog = new PermissionDialog(getActivity(), showTitle, showDes, false);
            permissionDialog.show();
        }
        PermissionsHandler permissionsHandler = PermissionsHandler.Instance.INSTANCE;
        Activity activity = getActivity();
        String[] permissions = PERMISSIONS;
        PermissionsHandler.PermissionsCallback callback = new PermissionsHandler.PermissionsCallback() {
            @Override
            public void passPermissions() {
                // The explanation dialog is dismissed and dropped before the camera flow starts.
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
                startCameraFlow();
            }

            @Override
            public void goSettingPermissions() {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error("[ocr-log]", "goSettingPermissions");
                }
                // Sending the user to settings only reports an error; the activity stays open.
                notifyError("OcrSdk.PermissionError_GoSetting", "OcrSdk.PermissionError_GoSetting");
            }

            @Override
            public void forbidPermissions() {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error("[ocr-log]", "forbidPermissions");
                }
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                    permissionDialog = null;
                }
                // In album-only mode a refusal keeps the screen open so the user can still pick an
                // image. Otherwise the activity finishes and PermissionError is reported.
                OcrSDKConfig sdkConfig = OcrSdkHolder.Instance.INSTANCE.sdkConfig;
                if (sdkConfig != null && sdkConfig.isSupportOnlyAlbumMode()) {
                    if (DebugConfig.Holder.INSTANCE.debug) {
                        AiLog.error("[ocr-log]", "forbidPermissions, only support album mode!");
                    }
                    return;
                }
                finishActivity();
                notifyError("OcrSdk.PermissionError", "OcrSdk.PermissionError");
            }

        };
        if (activity == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("PermissionsHandler", "checkPermissions context is null");
            }
            return;
        }
        PackageManager pm = activity.getPackageManager();
        if (pm == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("PermissionsHandler", "checkPermissions packageManager is null");
            }
            return;
        }
        permissionsHandler.callback = callback;
        ArrayList<String> deniedPermissions = new ArrayList<>();
        String packageName = activity.getPackageName();
        for (String permission : permissions) {
            if (pm.checkPermission(permission, packageName) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        // The whole permission array is requested with request code 100 when any entry is denied;
        // the outcome does not arrive in this method.
        if (deniedPermissions.size() > 0) {
            activity.requestPermissions(permissions, 100);
            return;
        }
        callback.passPermissions();
    }

    /**
     * Attaches the texture listener on every start, so surface events reach SurfaceCallback again
     * after the fragment comes back to the foreground.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (surfaceTextureListener != null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "add startCameraSurfaceHolder!");
            }
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    /**
     * Stores the texture and checks that every entry in PERMISSIONS is granted; a missing context
     * or PackageManager counts as not granted. If granted, it goes straight to startCameraFlow.
     * Otherwise askForPermission is posted on maskView 600 ms later, and with no maskView the
     * activity finishes and a PermissionError is reported.
     */
    public void startPreview(SurfaceTexture texture) {
        surfaceTexture = texture;
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error(TAG, "startPreview !");
        }

        Context context = getActivity();
        String[] permissions = PERMISSIONS;
        boolean permissionsGot = false;
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                String packageName = context.getPackageName();
                permissionsGot = true;
                for (String permission : permissions) {
                    int check = pm.checkPermission(permission, packageName);
                    if (check != PackageManager.PERMISSION_GRANTED) {
                        permissionsGot = false;
                        break;
                    }
                }
            } else {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error("PermissionsHandler", "checkPermissions packageManager is null");
                }
            }
        } else {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("PermissionsHandler", "checkPermissions context or permissions is null");
            }
        }
        if (permissionsGot) {
            startCameraFlow();
        } else if (maskView != null) {
            // 延迟申请权限
            maskView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String message = StringConcatUtil.concatStringInt(Build.VERSION.SDK_INT, "begin askForPermission the sdk version is");
                    if (DebugConfig.Holder.INSTANCE.debug) {
                        AiLog.debug(TAG, message);
                    }
                    askForPermission();
                }
            }, 600);
        } else {
            finishActivity();
            notifyError("OcrSdk.PermissionError", "mask view is null!");
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "mask view is null!");
            }
        }
    }

    /**
     * Searches only inside contentLayout, so ids outside the inflated content return null. The
     * generic return type is an unchecked cast at the call site.
     */
    public <T extends View> T findViewByXmlId(int id) {
        return contentLayout.findViewById(id);
    }

    /**
     * Subclass hook called with false at the end of onViewCreated and with true in onDestroy.
     */
    public abstract void bindActivityEventListener(boolean unbind);

    /**
     * Closes the camera through the holder but keeps the holder, so openCameraIfAllowed or
     * onResume can reopen it later.
     */
    public void closeCamera() {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug(TAG, "call closeCamera function");
        }
        if (cameraHolder != null) {
            cameraHolder.closeCamera();
            return;
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error(TAG, "can not close camera! cameraHolder is null!");
        }
    }

    /**
     * Subclass hook read on every initCameraHolder call.
     */
    public abstract CameraConfig createCameraConfig();

    /**
     * The camera is reopened on every resume after the first, since the first open happens through
     * startPreview. While a crop is pending (clipWaiting), detection is left alone. Otherwise,
     * once the engine is initialized, auto detection is reset so a stale timeout does not keep
     * frames blocked.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cameraHolder != null && !firstResume) {
            cameraHolder.openCamera(getCurrentActivityContext());
        }
        firstResume = false;
        if (clipWaiting) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "isShowingClipWait!");
            }
            return;
        }
        if (youTuInitialized) {
            resetAutoDetect();
        }
    }

    /**
     * Subclass hook given CustomConfigUi's status bar color in onViewCreated.
     */
    public abstract void updateStatusBar(int color);

    /**
     * changeModeDialog is dereferenced without a null check. It is created in onViewCreated and
     * set to null only in onDestroyView, which runs after onStop.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (changeModeDialog.isShowing()) {
            localDialogDismiss(changeModeDialog);
        }
    }

    /**
     * Subclass hook that turns a raw preview frame into the buffer used for detection or capture.
     * Callers treat the result as having the preview rectangle's width and height, accept null,
     * and return the buffer to BufferPool after use.
     */
    public abstract byte[] changeCurrentFrame(byte[] frame, Camera.Size size);

    /**
     * 摄像头每帧数据，然后送去SDK做检测
     *
     * @param frame 截取的帧
     */
    public final void onFrame(byte[] frame) {
        // Frames are dropped while any of these say detection is paused: manual capture, timeout,
        // result handling, a pending crop, a visible best-image dialog, or a missing camera
        // holder.
        if (manualMode || timedOut || clipInProgress || cameraHolder == null || clipWaiting || bestImageShowing) {
            return;
        }
        // The converted buffer travels together with maskView's preview rectangle size. A null
        // rectangle or buffer skips detection, but the buffer is still recycled below.
        byte[] newData = changeCurrentFrame(frame, cameraHolder.getCameraSize());
        Rect previewRect = maskView.getPreViewRect();
        if (youTuSdkHolder != null && previewRect != null && newData != null) {
            int width = previewRect.width();
            int height = previewRect.height();
            k.a();
            com.tencent.youtu.sdkkitframework.pub.framework.b fsm = com.tencent.youtu.sdkkitframework.pub.framework.b.b();
            // The frame is stored on fsm.c and passed to the current state only while fsm.h is
            // true, with fsm.g locked. Unlocking in finally keeps the lock released even if update
            // throws.
            try {
                com.tencent.youtu.sdkkitframework.pub.common.d.a(com.tencent.youtu.sdkkitframework.pub.framework.b.i,
                        (Object) ("update isstarted:" + fsm.h));
                fsm.g.lock();
                if (fsm.h) {
                    com.tencent.youtu.sdkkitframework.pub.framework.b.a frameData = fsm.c;
                    frameData.a = newData;
                    frameData.b = width;
                    frameData.c = height;
                    frameData.d = 1;
                    YtFSMBaseState currentState = fsm.b;
                    if (currentState != null) {
                        currentState.update(newData, width, height, 1);
                    }
                }
            } finally {
                fsm.g.unlock();
            }
        }
        // Returned to the pool on every path through this method, including when detection was
        // skipped.
        BufferPool.Holder.INSTANCE.recycle(newData);
    }

    /**
     * 更新提示文字，并可修改提示颜色
     */
    public void updateTipsTxtAndColor(final String txt, final boolean isChangeColor, final int color) {
        // Runs on the UI thread and does nothing when the fragment is detached or maskView is
        // gone. When isChangeColor is set, the same color goes to both the tips text and the card
        // frame, so an error color tints the whole overlay; invalidate forces the redraw.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CameraMaskView view = maskView;
                if (view != null) {
                    view.maskTips = txt;
                    if (isChangeColor) {
                        Paint tipsPaint = view.tipsPaint;
                        if (tipsPaint != null) {
                            tipsPaint.setColor(color);
                        }
                        Paint framePaint = view.framePaint;
                        if (framePaint != null) {
                            framePaint.setColor(color);
                        }
                    }
                    view.invalidate();
                }
            }
        });
    }

    /**
     * 拍照
     *
     * @param view view
     */
    private void onTakePhotoClick(View view) {
        takePhoto();
    }

    /**
     * Takes the next preview frame through a one-shot callback, so a manual shot is processed once
     * even though the preview stream continues. A RuntimeException from the camera is only logged,
     * and nothing is captured.
     */
    public final void takePhoto() {
        if (cameraHolder != null) {
            try {
                Camera camera = cameraHolder.getCurrentCamera();
                if (camera != null) {
                    camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                        @Override
                        public void onPreviewFrame(byte[] data, Camera camera) {
                            onOneShotFrame(data, camera);
                        }
                    });
                }
            } catch (RuntimeException e) {
                String message = "sendEventTakePhoto error, e: " + e.getLocalizedMessage();
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error(TAG, message);
                }
            }
        }
    }

    /**
     * Manual capture path. It clears timedOut, converts the frame with the subclass hook, wraps it
     * as an NV21 YuvImage of the preview rectangle's size, and passes it through sendYuvImage to
     * the review step. A missing rectangle or buffer aborts the shot after recycling the buffer.
     */
    private void onOneShotFrame(byte[] frame, Camera camera) {
        timedOut = false;
        if (cameraHolder == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "take one shot for cameraHolder is null!");
            }
            return;
        }
        byte[] newData = changeCurrentFrame(frame, cameraHolder.getCameraSize());
        Rect tempFinalFrameSize = maskView.getPreViewRect();
        if (tempFinalFrameSize == null || newData == null) {
            BufferPool.Holder.INSTANCE.recycle(newData);
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "previewRect or newData is null!");
            }
            return;
        }
        // The YuvImage refers to newData, and sendYuvImage compresses it synchronously, so the
        // buffer is recycled below only after the compressed bytes exist.
        YuvImage compressImage = new YuvImage(newData, ImageFormat.NV21, tempFinalFrameSize.width(), tempFinalFrameSize.height(), null);
        if (youTuSdkHolder != null) {
            // Before compressing, a ManualSucceedResult built from youTuSdkHolder is handed to
            // b.b().a. Without a holder this step is only logged and the image is still sent.
            com.tencent.youtu.sdkkitframework.pub.framework.b.b().a(new ManualSucceedResult(youTuSdkHolder));
        } else {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "take one shot for youTuSdkHolder is null!");
            }
        }
        sendYuvImage(compressImage);
        BufferPool.Holder.INSTANCE.recycle(newData);
    }

    /**
     * Chooses the compression. With no config it uses level 1. With
     * isUseCompressRatioInsteadOfLevel, the quality is the ratio times 100, rounded, so 0.85 gives
     * 85. Otherwise compress level ordinal 1 maps to mode 2 and every other ordinal to 1. A null
     * result reports InnerOcrError and stops; a success is Base64-encoded without line breaks and
     * goes to reviewBestImage.
     */
    public final void sendYuvImage(YuvImage image) {
        OcrSDKConfig sdkConfig = OcrSdkHolder.Instance.INSTANCE.sdkConfig;
        byte[] result = null;
        if (sdkConfig == null) {
            result = ImageCompressUtils.doCompressYuvImage(image, 1);
        } else if (sdkConfig.isUseCompressRatioInsteadOfLevel()) {
            float modeTypeFloat = sdkConfig.getCompressionRatio();
            result = ImageCompressUtils.doCompressYuvImageByQuality(image, Math.round(modeTypeFloat * 100.0F));
        } else {
            int mode = sdkConfig.getCompressLevel().ordinal() == 1 ? 2 : 1;
            result = ImageCompressUtils.doCompressYuvImage(image, mode);
        }
        if (result == null) {
            notifyError("OcrSdk.InnerOcrError", "error for get CompressYuvImage!");
            return;
        }
        String base64 = Base64.encodeToString(result, Base64.NO_WRAP);
        reviewBestImage(base64);
    }

    /**
     * Decides whether the user confirms the image first, which happens only when the config
     * enables the confirm dialog and its mode type is 1. In that case the camera is closed and
     * cameraStopped and bestImageShowing are set, keeping onFrame idle until a retake or a confirm
     * continues. In every other case the image goes straight to callSendNetWork.
     */
    public final void reviewBestImage(final String imageBase64) {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug(TAG, "reviewBestImage");
        }
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        OcrSDKConfig sdkConfig = holder.sdkConfig;
        boolean isShow = sdkConfig != null && sdkConfig.isShowBestImgConfirmDialog();
        if (isShow) {
            int sdkModeType = sdkConfig.getModeType();
            OcrModeType manualModeType = OcrModeType.OCR_DETECT_MANUAL;
            if (sdkModeType == 1) {
                CustomConfigUi customConfigUi = holder.customConfigUi;
                final Activity activity = getActivity();
                boolean isLandscape = customConfigUi != null && customConfigUi.isLandscape();
                View.OnClickListener confirmClickListener = new CartItemClickListener(0, this, imageBase64);
                View.OnClickListener cancelClickListener = new FragmentClickListener(this, 0);
                Context finalContext = activity.getParent() != null ? activity.getParent() : activity;
                CustomConfigUi styleConfigUi = holder.customConfigUi;
                // -2 from getRemindDialogCommonStyle means no custom style, so R.style.SDKDialog
                // is used.
                int style = styleConfigUi != null && styleConfigUi.getRemindDialogCommonStyle() != -2
                        ? styleConfigUi.getRemindDialogCommonStyle()
                        : R.style.SDKDialog;
                final Dialog dialog = new ConfirmDialog(finalContext, style);
                BestImageConfirmView dialogContentView = new BestImageConfirmView(finalContext, null);
                dialogContentView.setBestImg(imageBase64);
                dialogContentView.setLeftButtonListener(confirmClickListener);
                dialogContentView.setRightButtonListener(cancelClickListener);

                WindowManager windowManager = (WindowManager) finalContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics disPlayMetrics = new DisplayMetrics();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(disPlayMetrics);
                }
                int contentWidth;
                int windowWidth;
                // In landscape the content is half the screen width (for example 540 of 1080 px)
                // and the window wraps it. In portrait the window takes widthPercent of the width
                // (0.9 without custom UI, giving 972 of 1080 px) and the content fills it. Here -1
                // is MATCH_PARENT and -2 WRAP_CONTENT, and without a WindowManager the sizes fall
                // back to those.
                if (isLandscape) {
                    contentWidth = windowManager != null ? (int) (disPlayMetrics.widthPixels * 0.5F) : -2;
                    windowWidth = -2;
                } else if (windowManager != null) {
                    float widthPercent = styleConfigUi != null ? styleConfigUi.getBestImgConfirmDialogWidthPercent() : 0.9F;
                    windowWidth = (int) (disPlayMetrics.widthPixels * widthPercent);
                    contentWidth = -1;
                } else {
                    contentWidth = -1;
                    windowWidth = -2;
                }
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(contentWidth, -2);
                dialog.addContentView(dialogContentView, layoutParams);
                dialog.setOwnerActivity(activity);
                // Not cancelable, so the back key cannot close it; only the dialog's buttons move
                // the flow on.
                dialog.setCancelable(false);
                dialog.getWindow().setLayout(windowWidth, -2);
                bestImageDialog = dialog;
                // cameraStopped is set before closeCamera so that openCameraIfAllowed refuses to
                // reopen the camera until a retake or confirm clears it. bestImageShowing is set
                // before the dialog is queued for display.
                cameraStopped = true;
                closeCamera();
                bestImageShowing = true;
                showDialogInMainThread(bestImageDialog);
                return;
            }
        }
        callSendNetWork(imageBase64);
    }

    /**
     * Reached through callSendImageAfterDismiss. The dismissal is queued to the UI thread while
     * the send continues on the current thread.
     */
    private void sendImageAfterDismiss(final String imageBase64, View view) {
        localDialogDismiss(bestImageDialog);
        callSendNetWork(imageBase64);
    }

    /**
     * The result is delivered before any camera teardown. The state is read before
     * sendResultToListener, which moves state 1 to 2, so after a first side the camera keeps
     * running for the second side. For states 0 and 2 the best-image dialog closes and the camera
     * closes with cameraStopped set, except in OCR token mode, where the screen stays live.
     */
    public final void callSendNetWork(String imageBase64) {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug(TAG, "callSendNetWorkManager");
        }
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        int state = holder.getDoubleSideState();
        sendResultToListener(imageBase64);
        if (state == 0 || state == 2) {
            DoubleSideConfig doubleSideConfig = holder.getDoubleSideConfig();
            if (doubleSideConfig != null && doubleSideConfig.isOcrTokenMode()) {
                String info = "ocr token mode not need close!";
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error(TAG, info);
                }
            } else {
                localDialogDismiss(bestImageDialog);
                cameraStopped = true;
                closeCamera();
            }
        }
    }

    /**
     * Central result router; it needs sdkConfig set, since it is read without a null check.
     * Optional gzip compresses the Base64 text and encodes it as Base64 again, and a failure
     * leaves an empty string. With a double-side config, the image goes to the double-side
     * listener or the side state machine and the method returns early. Otherwise it is sent
     * through the result listener's OcrSDKKit, and the holder is reset afterwards.
     */
    public void sendResultToListener(String base64Image) {
        boolean isOpenGzip = OcrSdkHolder.Instance.INSTANCE.sdkConfig.isOpenGzip();
        String imageBase64 = base64Image;
        if (isOpenGzip) {
            try {
                Log.e(TAG, "do changeImageBase64!");
                imageBase64 = Base64.encodeToString(GZipUtils.compress(base64Image), Base64.NO_WRAP);
            } catch (Exception e) {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error(TAG, "");
                }
                imageBase64 = "";
            }
        }
        if (TextUtils.isEmpty(imageBase64)) {
            notifyError("OcrSdk.InnerOcrError", "base64 image error!");
        }
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        if (holder.getDoubleSideConfig() != null) {
            DoubleSideConfig config = holder.getDoubleSideConfig();
            // In token mode the state picks the key: 1 sends onSuccessFirstImage and 2 sends
            // onSuccessSecondImage, while 0 reports a double-side error instead of calling the
            // listener. The state is not advanced here.
            if (config.isOcrTokenMode()) {
                ISDKDoubleSideListener listener = holder.doubleSideListener;
                if (listener != null) {
                    HashMap<String, String> defaultCallback = new HashMap<>();
                    int dbState = holder.getDoubleSideState();
                    if (dbState == 1) {
                        defaultCallback.put("onSuccessFirstImage", imageBase64);
                    }
                    if (dbState == 2) {
                        defaultCallback.put("onSuccessSecondImage", imageBase64);
                    }
                    if (dbState == 0) {
                        OcrSDKKitBase.getInstance().onDoubleSideError("OcrSdk.InnerOcrError", "double side state error!");
                    } else {
                        if (DebugConfig.Holder.INSTANCE.debug) {
                            AiLog.debug(TAG, "double side success in OCR mode!");
                        }
                        listener.onProcessSucceed(defaultCallback);
                    }
                } else {
                    if (DebugConfig.Holder.INSTANCE.debug) {
                        AiLog.error(TAG, "doubleSideListener is null");
                    }
                }
            } else {
                int dbState = holder.getDoubleSideState();
                // First side outside token mode: the image is stored, the state moves to 2 and the
                // OCR type switches to the second type before the dialog asks for the other side.
                if (dbState == 1) {
                    if (DebugConfig.Holder.INSTANCE.debug) {
                        AiLog.debug(TAG, "double finish first");
                    }
                    DouSideStateEntity stateEntity = holder.douSideStateEntity;
                    if (stateEntity != null) {
                        stateEntity.setBase64Image(imageBase64);
                    }
                    holder.setDoubleSideState(2);
                    holder.ocrType = config.getSecondType();
                    showDoubleSideDialog();
                } else {
                    // For any state other than 1, single process mode closes the loading dialog
                    // and the activity.
                    if (holder.singleProcessMode) {
                        localDialogDismiss(loadingDialog);
                        finishActivity();
                    }
                    // Second side: the entity stores this image, then the listener receives both
                    // images, read back by side index 1 and 2, with empty strings when no entity
                    // exists. The holder is reset here only in single process mode.
                    if (dbState == 2) {
                        if (DebugConfig.Holder.INSTANCE.debug) {
                            AiLog.debug(TAG, "double second first");
                        }
                        DouSideStateEntity stateEntity = holder.douSideStateEntity;
                        if (stateEntity != null) {
                            stateEntity.setBase64Image(imageBase64);
                        }
                        ISDKDoubleSideListener listener = holder.doubleSideListener;
                        if (listener != null) {
                            HashMap<String, String> defaultCallback = new HashMap<>();
                            DouSideStateEntity firstSideEntity = holder.douSideStateEntity;
                            String firstBase64 = firstSideEntity != null ? firstSideEntity.getBase64Image(1) : "";
                            defaultCallback.put("onSuccessFirstImage", firstBase64);
                            DouSideStateEntity secondSideEntity = holder.douSideStateEntity;
                            String secondBase64 = secondSideEntity != null ? secondSideEntity.getBase64Image(2) : "";

                            defaultCallback.put("onSuccessSecondImage", secondBase64);
                            listener.onProcessSucceed(defaultCallback);
                        }
                        if (holder.singleProcessMode) {
                            holder.reset();
                        }
                    }
                }
            }
            return;
        }
        // Without a double-side config, single process mode closes the screen. The waiting dialog
        // is then shown, and the image is sent asynchronously or synchronously according to
        // holder.asyncNetwork, with an empty second argument.
        if (holder.singleProcessMode) {
            localDialogDismiss(loadingDialog);
            finishActivity();
        }
        final OcrEventListener2 resultListener = holder.resultListener;
        if (resultListener != null) {
            OcrSDKKit.ResultListener sendResultListener = (OcrSDKKit.ResultListener) resultListener;
            String info = "get best image! " + imageBase64.length();
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("OcrSDKKit", info);
            }
            OcrSDKKitBase.getInstance().showWaitingDialog();
            boolean isAysnjNetWork = holder.asyncNetwork;
            OcrSDKKit kit = sendResultListener.owner;
            if (isAysnjNetWork) {
                kit.sendAysnNetWork(imageBase64, "");
            } else {
                kit.sendSyncNetWork(imageBase64, "");
            }
        } else {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "sendSuccessResultListener resultListener is null");
            }
            // With no result listener there is no receiver for the image, so the activity only
            // finishes.
            finishActivity();
        }
        // The reset runs after sending on both branches of the single-image path.
        holder.reset();
    }

    /**
     * Asks for the opposite of flashOn; the icon and flag follow only if the camera accepts the
     * change.
     */
    private void onFlashClick(View view) {
        final boolean currentFlash = flashOn;
        if (currentFlash) {
            changeFlashMode(flashButton, false);
        } else {
            changeFlashMode(flashButton, true);
        }
    }

    /**
     * Needs an open camera; with no holder or camera it does nothing. Turning the flash on prefers
     * FLASH_MODE_TORCH, which keeps the light on during preview, and falls back to FLASH_MODE_ON
     * when torch is not listed. flashOn flips only after setParameters succeeds, and a
     * RuntimeException leaves both flag and icon unchanged.
     */
    public final void changeFlashMode(ImageButton flashButton, boolean open) {
        if (cameraHolder == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "changFlashMode cameraHolder is null!");
            }
            return;
        }
        Camera camera = cameraHolder.getCurrentCamera();
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (!open) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                flashButton.setBackgroundResource(lightOffResId);
            } else {
                List<String> values = parameters.getSupportedFlashModes();
                if (values.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                }
                camera.setParameters(parameters);
                flashButton.setBackgroundResource(lightOnResId);
            }
            flashOn = !flashOn;
        } catch (RuntimeException e) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "open flash error!");
            }
        }
    }

    /**
     * cameraStopped marks a deliberate close by the best-image or send flow. While it is set the
     * camera stays closed, until onRetakeClick or onDoubleSideConfirm clear it.
     */
    public final void openCameraIfAllowed() {
        if (cameraStopped) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "close camera already!");
            }
            return;
        }
        if (cameraHolder != null) {
            cameraHolder.openCamera(getCurrentActivityContext());
        }
    }

    /**
     * Switches to picking from the album. The flash is turned off, a listener forwarding loaded
     * images to clipPhotoSuccessCallBack is registered, and a TimeoutStatus stop event is
     * reported. Cancel and load failure only log, so the camera screen stays as it was.
     */
    private void selectAlbum(View view) {
        changeFlashMode(flashButton, false);
        if (clipPhotoHolder == null) {
            clipPhotoHolder = new ClipPhotoHolder();
        }
        clipPhotoHolder.setClipPhotoEventListener(new BaseFragmentClosure11(this));
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug(TAG, "eventTimeoutStop!");
        }
        HashMap<String, Object> value = new HashMap<>();
        value.put("TimeoutStatus", "stop");
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        OcrEventListener insideEventCallBack = holder.eventListener;
        if (insideEventCallBack != null) {
            insideEventCallBack.onEventParamMap(value);
        }

        if (clipPhotoHolder != null) {
            OcrSDKConfig ocrSDKConfig = holder.sdkConfig;
            // Without an SDK config the picker starts with clipping enabled and none of the size
            // or level settings below.
            if (ocrSDKConfig == null) {
                clipPhotoHolder.startSelectAlbum(getActivity(), true);
                return;
            }
            // Uses the same level mapping as sendYuvImage, where ordinal 1 gives 2 and anything
            // else 1. The minimum size defaults to 516 by 380 when the config has none.
            int mode = ocrSDKConfig.getCompressLevel().ordinal() != 1 ? 1 : 2;
            clipPhotoHolder.setCompressLevel(mode);
            Point point = ocrSDKConfig.getMinCompressSize();
            if (point == null) {
                point = new Point(516, 380);
            }
            clipPhotoHolder.setCompressImageSize(point);
            // System clipping is requested only when clipping is enabled and the system clipper is
            // chosen.
            if (ocrSDKConfig.isOpenClipImage() && ocrSDKConfig.isUseSystemClip()) {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.debug(TAG, "sendEventToSelectAlbum with Clip: true");
                }
                clipPhotoHolder.startSelectAlbum(getActivity(), true, ocrSDKConfig.getMinCompressUpperLimitKb());
            } else {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.debug(TAG, "sendEventToSelectAlbum with Clip: false");
                }
                clipPhotoHolder.startSelectAlbum(getActivity(), false, ocrSDKConfig.getMinCompressUpperLimitKb());
            }
            // Returning only the URI is enabled solely when clipping is on without the system
            // clipper.
            if (ocrSDKConfig.isUseSystemClip()) {
                clipPhotoHolder.setReturnOnlyUri(false);
            } else {
                if (ocrSDKConfig.isOpenClipImage()) {
                    clipPhotoHolder.setReturnOnlyUri(true);
                } else {
                    clipPhotoHolder.setReturnOnlyUri(false);
                }
            }
        }
    }

    /**
     * When attached, an IndexedTaskRunnable built with the image, this fragment and the activity
     * is queued on the UI thread. When detached, the image goes straight to onImageBase64Ready on
     * the calling thread.
     */
    public final void clipPhotoSuccessCallBack(String base64) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new IndexedTaskRunnable(1, base64, this, activity));
        } else {
            onImageBase64Ready(base64);
        }
    }

    /**
     * Posts through maskView, so the runnable runs on the UI thread after the delay. Without
     * maskView it is dropped.
     */
    public void postEventRunnable(Runnable runnable, long delay) {
        if (maskView != null) {
            maskView.postDelayed(runnable, delay);
        }
    }

    /**
     * Subclass hook for the context given to CameraHolder on init and on every open.
     */
    public abstract Context getCurrentActivityContext();

    public Activity getCurrentActivity() {
        return getActivity();
    }

    /**
     * The lookup order is the SDK holder's context, then the activity's application context, then
     * null, which callers must handle.
     */
    public Context getContextOrNull() {
        Context context = OcrSdkHolder.Instance.INSTANCE.getContext();
        if (context != null) {
            return context;
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error(TAG, "SdkCommonCache getContext is null!");
        }
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getApplicationContext();
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error(TAG, "current activity is null! Will return context is null");
        }
        return null;
    }

    /**
     * 初始化优图SDK
     */
    public final void initYouTuSdkFramework() {
        // Builds the detection config and initializes youTuSdkHolder once. It needs a camera
        // holder, an SDK config and a youTuSdkHolder; a missing config or detection holder reports
        // AuthLicenseError and finishes the activity. The config section is picked from the
        // holder's loaded JSON by process mode, then gets the OCR type thresholds, edge mode,
        // timeout, mode type and id card options before init.
        if (cameraHolder == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "initYtSDKKitFramework cameraHolder is null!");
            }
            return;
        }
        // A second call returns here, so config changes after the first init take effect only in a
        // new fragment.
        if (youTuInitialized) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.debug(TAG, "initYtSDKKitFramework isInitYouTuSdk is true!");
            }
            return;
        }
        OcrSdkHolder ocrSdkHolder = OcrSdkHolder.Instance.INSTANCE;
        OcrSDKConfig ocrSDKConfig = ocrSdkHolder.sdkConfig;
        if (ocrSDKConfig == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "get license ocrSDKConfig is null");
            }
            notifyError("OcrSdk.AuthLicenseError", "get license is null");
            finishActivity();
            return;
        }

        ocrSDKConfig.getLicenseFile();

        if (youTuSdkHolder == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "find youtuhelper is null");
            }
            notifyError("OcrSdk.AuthLicenseError", "find youtuhelper is null");
            finishActivity();
            return;
        }

        OcrProcessMode ocrProcessMode = ocrSdkHolder.processMode;
        JSONObject config = ocrSdkHolder.youTuConfig;
        JSONObject finalConfig = null;
        boolean configReady = true;
        // When no config is cached it is loaded through the SDK context and read back from the
        // holder below. Without a context configReady stays false, and finalConfig stays null.
        if (config == null) {
            Context context = ocrSdkHolder.getContext();
            if (context != null) {
                ocrSdkHolder.loadYouTuConfig(context);
            } else {
                configReady = false;
            }
        }
        if (configReady) {
            // Process mode ordinal 1 selects YT_FW_OCR_TYPE; any other ordinal keeps
            // YT_FW_UNKNOWN.
            int mode = ocrProcessMode.ordinal() != 1 ? 0 : 1;
            JSONObject allConfig = ocrSdkHolder.youTuConfig;
            k.c frameworkType = k.c.YT_FW_UNKNOWN;
            if (mode != 0) {
                if (mode != 1) {
                    Log.e("YouTuConnecter", "error mode");
                } else {
                    frameworkType = k.c.YT_FW_OCR_TYPE;
                }
            }
            // The section for frameworkType is taken from the loaded config. A JSONException is
            // only logged, and finalConfig stays null.
            try {
                finalConfig = allConfig.getJSONObject(
                        com.tencent.youtu.sdkkitframework.pub.framework.d.b.get(frameworkType));
            } catch (JSONException e) {
                com.tencent.youtu.sdkkitframework.pub.common.d.a(com.tencent.youtu.sdkkitframework.pub.framework.d.a,
                        e.getMessage());
            }
        }

        // Without a config section there is nothing to fill in, and the screen keeps its defaults.
        if (finalConfig != null) try {
            putOcrTypeConfig(finalConfig);
            // modeType is refreshed here from the SDK config, falling back to 2. Without
            // finalConfig it keeps the value set in onViewCreated.
            if (finalConfig != null) {
                OcrSdkHolder sdkHolder = OcrSdkHolder.Instance.INSTANCE;
                finalConfig.put("edge_detect_mode", sdkHolder.edgeDetectMode);
                OcrSDKConfig sdkConfig = sdkHolder.sdkConfig;
                if (sdkConfig != null) {
                    finalConfig.put("auto_timeout_ms", sdkConfig.getAutoTimeout());
                    modeType = sdkConfig.getModeType(); // 手动拍照和自动拍照
                    finalConfig.put("mode_type", modeType);
                } else {
                    modeType = 2;
                }
            }

            // idcard 只能是正面或者反面
            if (!putIdCardModelConfig(finalConfig)) {
                finalConfig.put("idcard_only", false);
            }

            String info = "youTuConfig type: " + finalConfig.getString("ocrtype");
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, info);
            }
        } catch (JSONException e) {
            String exceptionInfo = "changeYouTuOcrType fail e: " + e.getMessage();
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, exceptionInfo);
            }
        }
        Context appActivity = getActivity() != null ? getActivity().getApplicationContext() : getContextOrNull();
        String infoContextString = "before call initYtSDKKitFramework context: " + appActivity.toString();
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug(TAG, infoContextString);
        }

        if (youTuSdkHolder != null) {
            youTuSdkHolder.init(appActivity, cameraHolder, finalConfig,
                    OcrSdkHolder.Instance.INSTANCE.assetTextReader.frameworkMode.ordinal(),
                    ocrSDKConfig.isOpenDebugLog());
        }

        // Marked initialized even when building the config failed, so later calls never retry.
        youTuInitialized = true;
    }

    /**
     * Returns true and adds idcard_only settings only when every check holds: a CustomConfigUi
     * exists with id card mode on, the asset folder models/OcrModels contains subject_idcard.iap,
     * and the current type is IDCardOCR_FRONT or IDCardOCR_BACK. Any failed check returns false
     * without touching the config, and the caller then writes idcard_only false.
     */
    public final boolean putIdCardModelConfig(JSONObject finalConfig) throws JSONException {
        CustomConfigUi customConfigUi = OcrSdkHolder.Instance.INSTANCE.customConfigUi;
        if (customConfigUi == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.debug(TAG, "updateByModelType customConfigUi is null");
            }
            return false;
        }
        if (!customConfigUi.isOnIdCardMode()) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "updateByModelType not use id card mode!");
            }
            return false;
        }
        Context context = getContextOrNull();
        boolean hasModelFile = false;
        if (context != null) {
            AssetManager manager = context.getAssets();
            try {
                // An IOException while listing assets is logged and treated as a missing model
                // file.
                String[] assets = manager.list("models/OcrModels");
                for (String asset : assets) {
                    if (asset.equals("subject_idcard.iap")) {
                        hasModelFile = true;
                        break;
                    }
                }
            } catch (IOException e) {
                DebugConfig.Holder.INSTANCE.error("e: " + e.getLocalizedMessage());
            }
        }
        if (!hasModelFile) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "updateByModelType not has model file");
            }
            return false;
        }
        OcrType currentType = OcrSdkHolder.Instance.INSTANCE.getCurrentOcrType();
        if (currentType != OcrType.IDCardOCR_FRONT && currentType != OcrType.IDCardOCR_BACK) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "updateByModelType current type is not id card!");
            }
            return false;
        }
        finalConfig.put("idcard_only", true);
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug(TAG, "updateByModelType use idcard_only mode!");
        }
        JSONObject idCardOnlyConfig = new JSONObject();
        idCardOnlyConfig.put("model_name", "subject_idcard.iap");
        // Direction is 2 for the back side and 1 for the front.
        idCardOnlyConfig.put("direction", currentType == OcrType.IDCardOCR_BACK ? 2 : (currentType == OcrType.IDCardOCR_FRONT ? 1 : 0));
        JSONObject warningSetting = new JSONObject();
        warningSetting.put("cover", true);
        warningSetting.put("miss", true);
        warningSetting.put("copy", false);
        warningSetting.put("remake", false);
        warningSetting.put("reflect", false);
        idCardOnlyConfig.put("warning", warningSetting);
        finalConfig.put("idcard_only_config", idCardOnlyConfig);
        return true;
    }

    /**
     * 更新遮罩提示文字
     */
    public final void updateMaskTips() {
        // A custom no-card tip wins over the built text. Otherwise the tip joins the please
        // prefix, the per-type card name from OcrDialogHelper and the hold-in-frame suffix, all
        // from the SDK resource context. Without that context the tip becomes an empty string.
        if (maskView == null) {
            return;
        }
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        Context context = holder.getResContext();
        OcrType ocrType = holder.getCurrentOcrType();
        String maskTipStr = "";
        if (context != null) {
            CustomConfigUi customConfigUi = holder.customConfigUi;
            if (customConfigUi != null && !TextUtils.isEmpty(customConfigUi.getNoCardTips())) {
                maskTipStr = customConfigUi.getNoCardTips();
            } else {
                maskTipStr = new StringBuilder(context.getString(R.string.txy_ocr_tip_please)).append(OcrDialogHelper.getOcrTypeTip(context, ocrType)).append(context.getString(R.string.txy_ocr_tip_hold_in_kuang)).toString();
            }
        }
        maskView.setMaskTips(maskTipStr);
    }

    /**
     * The camera always closes on pause. Detection states are paused only after initialization and
     * outside manual mode; onResume reopens the camera and may reset detection.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cameraHolder != null) {
            cameraHolder.closeCamera();
        }
        if (youTuInitialized && !manualMode) {
            if (youTuSdkHolder != null) {
                OcrEventCallback listener = youTuSdkHolder.listener;
                if (listener != null) {
                    listener.logMessage("YouTuSdkHolder", "YtSDKKitFramework doPause");
                }
                // Every state in b.b().e gets onPause. The log line goes through the holder's
                // listener only when one is set.
                k.a();
                for (YtFSMBaseState state : com.tencent.youtu.sdkkitframework.pub.framework.b.b().e.values()) {
                    state.onPause();
                }
            }
        }
    }

    /**
     * The texture listener is made once here, so onStart can attach the same instance on every
     * start.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surfaceTextureListener = new SurfaceCallback(this);
    }

    /**
     * Only the shell layout is inflated here. The inflater is kept for setView, which adds content
     * into contentLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.txy_base_fragment_layout, container, false);
        contentLayout = (LinearLayout) view.findViewById(R.id.txy_avd_contain);
        return view;
    }

    /**
     * Wires the screen in a fixed order. modeType comes first (2 unless the config says otherwise)
     * because setupButtons reads it, then the subclass views, the detection listener, buttons,
     * colors and custom UI. showChangeModeDialog also creates the waiting dialog here. The method
     * ends by registering the fragment in OcrSdkHolder and setting the double-side state to 1.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        modeType = 2;
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        OcrSDKConfig ocrSDKConfig = holder.sdkConfig;
        if (ocrSDKConfig != null) {
            modeType = ocrSDKConfig.getModeType();
        }
        setFragmentView();
        if (youTuSdkHolder == null) {
            youTuSdkHolder = new YouTuSdkHolder();
        }
        // Detection listener. Timeouts go to onAutoDetectTimeout; results are dropped once
        // timedOut is set, code 0 goes to reviewBestImage, and any other code restarts detection.
        youTuSdkHolder.listener = new BaseFragmentClosure4(this);
        setupButtons();
        // Defaults set before customization. In every CustomConfigUi getter below, -2 means not
        // set.
        frameColor = getResources().getColor(R.color.txy_blue);
        lightOnResId = R.drawable.txy_ocr_light_on;
        lightOffResId = R.drawable.txy_ocr_light_off;
        getResources().getColor(R.color.txy_tips_error);
        CustomConfigUi customConfigUi = holder.customConfigUi;
        if (customConfigUi == null) {
            showChangeModeDialog(false);
        } else {
            showChangeModeDialog(customConfigUi.isLandscape());
            if (customConfigUi.isRemoveAlbum() && albumButton != null) {
                albumButton.setVisibility(View.GONE);
            }
            if (customConfigUi.isRemoveFlash() && flashButton != null) {
                flashButton.setVisibility(View.GONE);
            }
            if (tipsView != null) {
                if (!customConfigUi.isShowTips()) {
                    tipsView.setVisibility(View.GONE);
                }
                String text = customConfigUi.getShowTipsText();
                if (!TextUtils.isEmpty(text)) {
                    tipsView.setShowText(text);
                }
                tipsView.setShowBackground(customConfigUi.isShowTipsBackground());
                tipsView.setShowIcon(customConfigUi.isShowTipsIcon());
                tipsView.setShowTextColor(customConfigUi.getShowTipsTextColor());
                tipsView.setShowTextSize(customConfigUi.getShowTipsTextSize());
            }
            boolean singleProMode = holder.singleProcessMode;
            // Single process mode and edge detect mode hide the tips view as INVISIBLE, so the
            // layout keeps its space.
            if (singleProMode && tipsView != null) {
                tipsView.setVisibility(View.INVISIBLE);
            }
            if (customConfigUi.getCardFrameColor() != -2) {
                frameColor = customConfigUi.getCardFrameColor();
            }
            if (takePictureButton != null && customConfigUi.getTakePicturesResId() != -2) {
                takePictureButton.setBackgroundResource(customConfigUi.getTakePicturesResId());
            }
            if (albumButton != null && customConfigUi.getImageSelectResId() != -2) {
                albumButton.setBackgroundResource(customConfigUi.getImageSelectResId());
            }
            if (backButton != null && customConfigUi.getBackActionIconResId() != -2) {
                backButton.setImageResource(customConfigUi.getBackActionIconResId());
            }
            // Flash icons are replaced only as a pair, so one custom icon never mixes with a
            // default one.
            if (customConfigUi.getLightImageOnResId() != -2 && customConfigUi.getLightImageOffResId() != -2) {
                lightOffResId = customConfigUi.getLightImageOffResId();
                lightOnResId = customConfigUi.getLightImageOnResId();
                if (flashButton != null) {
                    flashButton.setBackgroundResource(lightOffResId);
                }
            }

            if (customConfigUi.getSuccessRemindTextColor() != -2) {
                customConfigUi.getSuccessRemindTextColor();
            }

            if (customConfigUi.getWarnErrorTextColor() != -2) {
                customConfigUi.getWarnErrorTextColor();
            }
            updateStatusBar(customConfigUi.getStatusBarColor());
        }
        if (holder.edgeDetectMode && tipsView != null) {
            tipsView.setVisibility(View.INVISIBLE);
        }
        updateMaskTips();
        Activity activity = getActivity();
        if (activity != null && maskView != null) {
            OcrType currentType = holder.getCurrentOcrType();
            // A null current type finishes the activity instead of choosing a card layout.
            if (currentType == null) {
                Log.e(TAG, "process is killed.");
                finishActivity();
            } else {
                // Card layouts are chosen by OcrType ordinal: 4 and 12 use layout 3, 13 uses 2, 14
                // and 15 use 4, and 16 and 17 use 5, while others keep the mask's default.
                // Reordering the OcrType enum changes this mapping.
                switch (currentType.ordinal()) {
                    case 4:
                    case 12:
                        maskView.setCardLayout(activity, 3);
                        break;
                    case 13:
                        maskView.setCardLayout(activity, 2);
                        break;
                    case 14:
                    case 15:
                        maskView.setCardLayout(activity, 4);
                        break;
                    case 16:
                    case 17:
                        maskView.setCardLayout(activity, 5);
                        break;
                    default:
                        break;
                }
            }
        }

        bindActivityEventListener(false);
        // The weak reference lets OcrSdkHolder reach this fragment without keeping it alive after
        // destruction.
        holder.fragmentRef = new WeakReference<BaseFragment>(this);

        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error(TAG, "onViewCreated!");
        }

        // Every new screen starts on the first side.
        holder.setDoubleSideState(1);
    }

    /**
     * Dialogs are dismissed on the UI thread, and the change-mode and loading references are
     * dropped; the double-side dialog reference is kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error(TAG, "onDestroyView");
        }
        localDialogDismiss(changeModeDialog);
        changeModeDialog = null;
        localDialogDismiss(loadingDialog);
        localDialogDismiss(doubleSideDialog);
        loadingDialog = null;
    }

    /**
     * Teardown runs in this order: unbind activity events, drop the shared buffer cache, stop the
     * scan animation, release the camera, clear the detection holder's listener and handler, and
     * unload the engine's states. The SDK holder is reset last, and the host hears
     * onMainViewDestroy after that.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error(TAG, "onDestroy YtSDKKitFramework deInit");
        }
        localDialogDismiss(changeModeDialog);
        changeModeDialog = null;
        bindActivityEventListener(true);
        BufferPool bufferPool = BufferPool.Holder.INSTANCE;
        // The cache is cleared while holding the BufferPool class lock.
        synchronized (BufferPool.class) {
            bufferPool.cache = null;
        }
        if (maskView != null && maskView.scanAnimator != null) {
            ValueAnimator animator = maskView.scanAnimator;
            // end runs before removeAllListeners, so listeners still get the end event and the
            // animator keeps no listener references afterwards.
            animator.end();
            animator.removeAllListeners();
            maskView.scanAnimator = null;
        }
        if (cameraHolder != null) {
            cameraHolder.release();
        }
        if (youTuSdkHolder != null) {
            if (youTuSdkHolder.listener != null) {
                youTuSdkHolder.listener = null;
            }
            if (youTuSdkHolder.mainHandler != null) {
                youTuSdkHolder.mainHandler = null;
            }
            k.a();
            com.tencent.youtu.sdkkitframework.pub.framework.b fsm = com.tencent.youtu.sdkkitframework.pub.framework.b.b();
            try {
                // Under fsm.g's lock, fsm.h is cleared and every state in fsm.e is unloaded and
                // removed. A later onFrame then finds fsm.h false and passes nothing on.
                fsm.g.lock();
                if (fsm.h) {
                    fsm.h = false;
                    for (YtFSMBaseState state : fsm.e.values()) {
                        state.unload();
                    }
                    fsm.e.clear();
                }
            } finally {
                fsm.g.unlock();
            }
            com.tencent.youtu.sdkkitframework.pub.common.d.b = null;
            synchronized (com.tencent.youtu.sdkkitframework.pub.framework.b.class) {
                if (com.tencent.youtu.sdkkitframework.pub.framework.b.j != null) {
                    com.tencent.youtu.sdkkitframework.pub.framework.b.j = null;
                }
            }
        }
        if (clipPhotoHolder != null) {
            Log.e(TAG, "clipPhotoHolder release");
            clipPhotoHolder.release();
        }
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        holder.reset();
        CustomConfigUi customConfigUi = holder.customConfigUi;
        // onMainViewDestroy fires only when a custom landscape or portrait layout was configured,
        // matching onMainViewCreate in setView.
        if (customConfigUi != null && (customConfigUi.getLandscapeLayoutResId() != -2
                || holder.customConfigUi.getPortraitLayoutResId() != -2)) {
            OcrEventListener insideEventCallBack = holder.eventListener;
            if (insideEventCallBack != null) {
                insideEventCallBack.onMainViewDestroy();
            }
        }
    }

    /**
     * resultCode 0 is Activity.RESULT_CANCELED, so a cancelled pick bypasses the clip holder.
     * Every other result, whatever its request code, goes to clipPhotoHolder before the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 0) {
            // 选择图片取消
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (clipPhotoHolder != null) {
            clipPhotoHolder.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Mirrors localDialogDismiss: null is logged and a detached fragment does nothing. Otherwise a
     * CommentRetryListener built with the dialog is queued on the UI thread.
     */
    public void showDialogInMainThread(Dialog dialog) {
        if (dialog == null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, "want show dialog， dialog is null!");
            }
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CommentRetryListener(6, dialog));
        }
    }

    /**
     * Shows whichever waiting dialog showChangeModeDialog created: the progress dialog for async
     * networking, the loading dialog otherwise.
     */
    public void showLoadingDialog() {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug(TAG, "want showLoadingDialog!");
        }
        if (OcrSdkHolder.Instance.INSTANCE.asyncNetwork) {
            showDialogInMainThread(progressWaitingDialog);
            return;
        }
        showDialogInMainThread(loadingDialog);
    }

    /**
     * The runnable is dropped when it is null or the fragment is detached.
     */
    public void runOnUiThread(Runnable runnable) {
        if (runnable != null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(runnable);
            }
        }
    }

    /**
     * Unlike runOnUiThread, this depends on maskView rather than the activity, and it is dropped
     * without one.
     */
    public void runOnUiThreadDelay(Runnable runnable, long delay) {
        if (runnable != null && maskView != null) {
            maskView.postDelayed(runnable, delay);
        }
    }

    /**
     * Inflates with no parent, so MATCH_PARENT params are set explicitly before the view is added
     * to contentLayout. The host hears about the new view only when a custom layout id is
     * configured. The method returns contentLayout, not the inflated view.
     */
    public View setView(int layoutId) {
        View view = layoutInflater.inflate(layoutId, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        contentLayout.addView(view);
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        CustomConfigUi customConfigUi = holder.customConfigUi;
        if (customConfigUi != null && (customConfigUi.getLandscapeLayoutResId() != -2
                || holder.customConfigUi.getPortraitLayoutResId() != -2)) {
            OcrEventListener insideEventCallBack = holder.eventListener;
            if (insideEventCallBack != null) {
                insideEventCallBack.onMainViewCreate(view);
            }
        }
        return contentLayout;
    }

    /**
     * Needs flashButton, albumButton, takePictureButton and maskView already set by
     * setFragmentView. The shutter button appears only in mode 0. The mask type comes from the
     * current OcrType, and a NullPointerException in that lookup falls back to mask type 0.
     */
    public final void setupButtons() {
        takePictureButton.setVisibility(View.GONE);

        final BaseFragment that = this;
        flashButton.setOnClickListener(new FragmentButtonClickListener(that, 0));

        albumButton.setOnClickListener(new FragmentClickListener(that, 1));
        takePictureButton.setOnClickListener(new FragmentButtonClickListener(that, 1));
        if (modeType == 0) {
            takePictureButton.setVisibility(View.VISIBLE);
        } else {
            takePictureButton.setVisibility(View.GONE);
        }
        OcrType type;
        try {
            type = OcrSdkHolder.Instance.INSTANCE.getCurrentOcrType();
            if (type == null) {
                Log.e(TAG, "process is killed.");
                finishActivity();
            }
            int typeCode = OcrDialogHelper.getCardTypeCode(type);
            maskView.setMaskViewType(typeCode);
        } catch (NullPointerException e) {
            String message = "error in switch e: " + e.getLocalizedMessage();
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error(TAG, message);
            }
            maskView.setMaskViewType(0);
        }
    }

    /**
     * Returns the mask to the current type and state 0. postInvalidate lets this run off the UI
     * thread.
     */
    private void resetMaskView() {
        if (maskView != null) {
            maskView.setMaskViewType(OcrDialogHelper.getCardTypeCode(OcrSdkHolder.Instance.INSTANCE.getCurrentOcrType()));
            maskView.updateState(0);
            maskView.postInvalidate();
        }
    }

    /**
     * The mask type follows the current type, except that when the first side was IDCardOCR_MACAU,
     * side 2 forces mask type 10. Tips are rebuilt and the double-side dialog closed, and a
     * FragmentTaskRunnable with index 1 is posted 500 ms later.
     */
    private void refreshMaskView() {
        if (maskView != null) {
            OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
            OcrType type = holder.getCurrentOcrType();
            int typeCode = OcrDialogHelper.getCardTypeCode(type);
            maskView.setMaskViewType(typeCode);
            if (holder.getDoubleSideConfig() != null && holder.getDoubleSideState() == 2
                    && holder.getDoubleSideConfig().getFirstType() == OcrType.IDCardOCR_MACAU) {
                maskView.setMaskViewType(10);
            }
            maskView.postInvalidate();
            maskView.updateState(0);
            updateMaskTips();
            if (doubleSideDialog != null) {
                localDialogDismiss(doubleSideDialog);
            }
            maskView.postDelayed(new FragmentTaskRunnable(this, 1), 500);
        }
    }

    /**
     * 认为不需要去多次点击才关闭，因此直接用 localDialogDismiss即可
     */
    public void closeAllUi() {
        // Each of the three steps is queued on the UI thread, so this may be called from a network
        // callback.
        localDialogDismiss(loadingDialog);
        localDialogDismiss(progressWaitingDialog);
        finishActivity();
    }

    /**
     * clipWaiting is cleared at once so onFrame can resume as soon as the other flags allow. The
     * reset itself runs later, as a FragmentUiTask queued on the UI thread.
     */
    public void realResetEngineAndChangeBack() {
        clipWaiting = false;
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new FragmentUiTask(this, 0));
        }
    }

    /**
     * setCurrentSize runs before the preview starts, and mode 0 forces manualMode so onFrame never
     * feeds detection. The preview starts only when texture, holder and view all exist. The mask's
     * center rectangle is then reported as a CenterMarkRect event.
     */
    private void startPreviewAndReport() {
        setCurrentSize();
        if (modeType == 0) {
            manualMode = true;
        }
        if (surfaceTexture != null && cameraHolder != null && textureView != null) {
            cameraHolder.startPreviewWithTexture(textureView, surfaceTexture);
        }
        if (maskView != null) {
            Rect rect = maskView.getCenterMarkRect();
            HashMap<String, Object> value = new HashMap<>();
            value.put("CenterMarkRect", rect);
            OcrEventListener insideEventCallBack = OcrSdkHolder.Instance.INSTANCE.eventListener;
            if (insideEventCallBack != null) {
                insideEventCallBack.onEventParamMap(value);
            }
        }
    }

    /**
     * Acts only while the mask reports animating, clearing that flag before cancelling and
     * redrawing.
     */
    private void cancelMaskAnimation() {
        if (maskView != null) {
            ValueAnimator animator = maskView.scanAnimator;
            if (animator != null && maskView.animating) {
                maskView.animating = false;
                animator.cancel();
                maskView.invalidate();
            }
        }
    }

    /**
     * Prefers the UI thread; when detached it initializes on the calling thread instead of
     * skipping.
     */
    public final void initYouTuSdkOnUiThread() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new FragmentTaskRunnable(this, 2));
            return;
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.error(TAG, "get activity is null And try init youtu in current thread!");
        }
        initYouTuSdkFramework();
    }

    /**
     * Camera open callback. The follow-up work is a FragmentTaskRunnable with index 3 on the UI
     * thread and is skipped when detached.
     */
    public final void onCameraOpenSuccess() {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug(TAG, "onOpenSuccess!");
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new FragmentTaskRunnable(this, 3));
        }
    }

    /**
     * When the config disables the dialog, the engine resets for the second side at once.
     * Otherwise the dialog is created once and reused, which needs a double-side config. Its title
     * comes from a string named after the first type's ordinal, so ordinal 3 gives
     * txy_doubule_side_dialog_title_3, parsed as legacy HTML. When getIdentifier returns 0, the
     * generic title is used.
     */
    public void showDoubleSideDialog() {
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        DoubleSideConfig doubleSideConfig = holder.getDoubleSideConfig();
        if (doubleSideConfig != null && !doubleSideConfig.isShowDialog()) {
            realResetEngineAndChangeBack();
            return;
        }

        CustomConfigUi customConfigUi = holder.customConfigUi;
        boolean isLandScape = customConfigUi != null && customConfigUi.isLandscape();
        Context customContext = holder.getResContext();
        if (customContext == null) {
            // getActivity must return an activity when no resource context is set.
            customContext = getActivity().getBaseContext();
        }

        Resources resource = customContext.getResources();
        if (doubleSideDialog == null) {
            Spanned spanned = new SpannedString(customContext.getString(R.string.txy_doubule_side_dialog_title));
            int interId = resource.getIdentifier(String.format("txy_doubule_side_dialog_title_%d", holder.getDoubleSideConfig().getFirstType().ordinal()), "string", customContext.getPackageName());
            if (interId != 0) {
                String insideText = customContext.getString(interId);
                spanned = Html.fromHtml(insideText, Html.FROM_HTML_MODE_LEGACY);
            }
            doubleSideDialog = OcrDialogHelper.createCommonDialogWithSpanned(getActivity(), spanned, customContext.getString(
                    R.string.txy_doubule_side_dialog_title_info), customContext.getString(
                    R.string.txy_ocr_cancel), customContext.getString(R.string.txy_ocr_ok), isLandScape,
                    true, true, new ViewClickHandler(1), new FragmentClickListener(this, 2));
        }
        doubleSideDialog.show();

    }

    /**
     * Builds the timeout dialog and, as a side effect, the waiting dialog that showLoadingDialog
     * uses. With the change-mode text on the left, the left button switches to manual and the
     * right one resets detection and closes the dialog; otherwise the roles swap. Either way, the
     * button labelled change mode is the one that switches.
     */
    public final void showChangeModeDialog(final boolean isReverse) {
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        Context context = holder.getResContext();
        if (context == null) {
            context = getActivity().getBaseContext();
        }
        CustomConfigUi customConfigUi = holder.customConfigUi;
        final boolean changeModeTextLeft = customConfigUi != null && customConfigUi.isRemindDialogChangeModeTextOnLeft();
        String firLeft, firRight;
        if (changeModeTextLeft) {
            firLeft = context.getString(R.string.txy_ocr_change_mode);
            firRight = context.getString(R.string.txy_ocr_cancel);
        } else {
            firLeft = context.getString(R.string.txy_ocr_cancel);
            firRight = context.getString(R.string.txy_ocr_change_mode);
        }
        String title = context.getString(R.string.txy_ocr_tips);
        String info = context.getString(R.string.txy_ocr_change_mode_info);
        changeModeDialog = OcrDialogHelper.createCommonDialog(getActivity(), title, info, firLeft, firRight, isReverse,
                false, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (changeModeTextLeft) {
                            switchToManualMode(BaseFragment.this);
                        } else {
                            if (youTuSdkHolder != null) {
                                youTuSdkHolder.reset();
                            }
                            localDialogDismiss(changeModeDialog);
                        }

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (changeModeTextLeft) {
                            if (youTuSdkHolder != null) {
                                youTuSdkHolder.reset();
                            }
                            localDialogDismiss(changeModeDialog);
                        } else {
                            switchToManualMode(BaseFragment.this);
                        }

                    }
                });
        // Async networking gets a progress dialog and sync networking a loading dialog; only the
        // matching field is assigned. The cancel listener, which resets the engine, is attached
        // only when the config allows cancelling the wait.
        if (holder.asyncNetwork) {
            int msgId = holder.progressMessageId;
            OcrSDKConfig sdkConfig = holder.sdkConfig;
            if (sdkConfig == null) {
                progressWaitingDialog = OcrDialogHelper.createProgressDialog(getActivity(), msgId, null);
                return;
            }
            if (!sdkConfig.isCanCancelWaiting()) {
                progressWaitingDialog = OcrDialogHelper.createProgressDialog(getActivity(), msgId, null);
                return;
            }
            DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    realResetEngineAndChangeBack();
                    String info = "click cancel showWaitingDialog the sdk version is ";
                    String message = StringConcatUtil.concatStringInt(Build.VERSION.SDK_INT, info);
                    if (DebugConfig.Holder.INSTANCE.debug) {
                        AiLog.debug(TAG, message);
                    }
                }
            };
            progressWaitingDialog = OcrDialogHelper.createProgressDialog(getActivity(), msgId, listener);
        } else {
            LoadingConfig loadingConfig = new LoadingConfig();
            loadingConfig.loadingText = context.getString(R.string.txy_ocr_loading);
            OcrSDKConfig sdkConfig = holder.sdkConfig;
            if (sdkConfig == null) {
                loadingDialog = OcrDialogHelper.createLoadingDialog(getActivity(), loadingConfig, null);
                return;
            }
            if (!sdkConfig.isCanCancelWaiting()) {
                loadingDialog = OcrDialogHelper.createLoadingDialog(getActivity(), loadingConfig, null);
                return;
            }
            DialogInterface.OnCancelListener listener = new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    realResetEngineAndChangeBack();
                    String info = "click cancel showWaitingDialog the sdk version is ";
                    String message = StringConcatUtil.concatStringInt(Build.VERSION.SDK_INT, info);
                    if (DebugConfig.Holder.INSTANCE.debug) {
                        AiLog.debug(TAG, message);
                    }
                }
            };
            loadingDialog = OcrDialogHelper.createLoadingDialog(getActivity(), loadingConfig, listener);
        }

    }

    /**
     * Reports to the result listener when one is set, always to OcrSDKKitBase's double-side error
     * path, and then resets OcrSdkHolder on every call.
     */
    public void notifyError(final String ai_code, final String ai_error) {
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        OcrEventListener2 sendResultListener = holder.resultListener;
        if (sendResultListener != null) {
            OcrSDKKit.ResultListener listener = (OcrSDKKit.ResultListener) sendResultListener;
            listener.onError(ai_code, ai_error);
        }
        OcrSDKKitBase kit = OcrSDKKitBase.getInstance();
        kit.onDoubleSideError(ai_code, ai_error);
        holder.reset();
    }

    /**
     * Queues a FragmentTaskRunnable with index 0 on the UI thread; a detached fragment skips it.
     */
    public final void dismissWaitingOnUi() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new FragmentTaskRunnable(this, 0));
        }
    }

    /**
     * Advances the progress by progressStep and clamps it at 100; for example, 95 plus a step of
     * 10 stores and shows 100. It applies only while the dialog is showing.
     */
    public void updateProgressWaitingDialogData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = progressWaitingDialog;
                if (dialog != null && dialog.isShowing()) {
                    ProgressDialogView waitingDialog = progressWaitingDialog;
                    int progress = waitingDialog.progress + waitingDialog.progressStep;
                    waitingDialog.progress = progress;
                    if (progress > 100) {
                        waitingDialog.progress = 100;
                        progress = 100;
                    }
                    ProgressBar progressBar = waitingDialog.progressBar;
                    if (progressBar != null) {
                        progressBar.setProgress(progress);
                    }
                }
            }
        });
    }

    /**
     * Ignored unless the progress dialog is visible, so a value sent before it shows is not
     * applied.
     */
    public void updateProgressWaitingMaxRetryTimes(final int maxTimes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = progressWaitingDialog;
                if (dialog != null && dialog.isShowing()) {
                    progressWaitingDialog.setMaxRetryTimes(maxTimes);
                }
            }
        });
    }

    /**
     * Same first-to-second-side switch as sendResultToListener's non-token branch, but without
     * storing an image. It acts only from state 1 with a config, moving to state 2 and the second
     * type, then showing the double-side dialog.
     */
    public void ocrProcessModeToNextStep() {
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        int state = holder.getDoubleSideState();
        DoubleSideConfig doubleSideConfig = holder.getDoubleSideConfig();
        if (state == 1 && doubleSideConfig != null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.debug(TAG, "double finish first");
            }
            holder.setDoubleSideState(2);
            holder.ocrType = doubleSideConfig.getSecondType();
            showDoubleSideDialog();
        } else {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.debug(TAG, "doubleSideConfig is null or state is not CURRENT_FIRST_STATE");
            }
        }
    }

    /**
     * Switches to the second type and state 2 without checking the current state, then queues a
     * FragmentUiTask with index 1. Without a config only the UI task runs.
     */
    public void ocrProcessModeToNextStepOnlyUI() {
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        DoubleSideConfig doubleSideConfig = holder.getDoubleSideConfig();
        if (doubleSideConfig != null) {
            holder.ocrType = doubleSideConfig.getSecondType();
            holder.setDoubleSideState(2);
        }

        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new FragmentUiTask(this, 1));
        }
    }

}
