/*
 * Provides a process-wide singleton entry point for the OCR SDK. initWithConfig must run first: it
 * fixes the process mode, picks a framework type for the asset reader and initialises the shared
 * OcrSdkHolder session. The start methods refuse to run before that and report
 * OcrSdk.CallInitFirst through the caller's listener. Starting a capture stores the type, custom
 * UI, listener and single-process flag in that session, then launches a portrait or landscape
 * detection activity. Most other methods forward UI actions to the session's current fragment, or
 * only log a warning when there is none.
 */
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.activity.OcrDetectActivity;
import com.tencent.ocr.sdk.activity.OcrLandDetectActivity;
import com.tencent.ocr.sdk.fragment.BaseFragment;
import com.tencent.ocr.sdk.holder.AssetTextReader;
import com.tencent.ocr.sdk.utils.DebugConfig;
import com.tencent.youtu.sdkkitframework.pub.framework.k;

import java.util.HashMap;

/**
 * 这个是OCR识别的方案提供的基类。
 */
public class OcrSDKKitBase {
    private static final String TAG = "OcrSDKKitBase";

    /**
     * Set to true only by initWithConfig. A singleton created after release starts as false again,
     * so the SDK has to be initialised once more.
     */
    private volatile boolean haveInit = false;

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile OcrSDKKitBase instance;

    /**
     * Writes the type and custom UI into the shared session before starting the activity, so they
     * are already there when the activity starts. A null custom UI, or one that is not landscape,
     * selects the portrait activity.
     */
    private void startLocalProcessOcr(Activity activity, OcrType ocrType, CustomConfigUi customConfigUi) {
        OcrSdkHolder sdkSession = OcrSdkHolder.Instance.INSTANCE;
        sdkSession.ocrType = ocrType;
        sdkSession.customConfigUi = customConfigUi;
        Intent intent;
        if (customConfigUi != null && customConfigUi.isLandscape()) {
            intent = new Intent(activity, OcrLandDetectActivity.class);
        } else {
            intent = new Intent(activity, OcrDetectActivity.class);
        }
        activity.startActivity(intent);
    }

    /**
     * When no fragment exists the call only logs and does nothing, so callers get no signal that
     * nothing was closed.
     */
    public void closeAllUi() {
        DebugConfig.Holder.INSTANCE.info(TAG, "OCR SDK base call closeAllUi");
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "closeAllUi and fragment is null");
            return;
        }
        fragment.closeAllUi();
    }

    /**
     * Returns null when no fragment is attached, so callers must check the result.
     */
    public Activity getCurrentActivity() {
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "getCurrentActivity and fragment is null");
            return null;
        }
        return fragment.getCurrentActivity();
    }

    public int getCurrentDoubleState() {
        return OcrSdkHolder.Instance.INSTANCE.getDoubleSideState();
    }

    /**
     * Double-checked locking. The first, unlocked check skips the lock once the instance exists;
     * the second check inside the lock stops two racing threads from both constructing one.
     */
    public static OcrSDKKitBase getInstance() {
        if (instance == null) {
            synchronized (OcrSDKKitBase.class) {
                if (instance == null) {
                    instance = new OcrSDKKitBase();
                }
            }
        }
        return instance;
    }

    public final String getVersion() {
        return "ocrsdk-base";
    }

    /**
     * Always sets the process mode to YT_SDK_WM_OCR, overwriting any earlier value. It stores the
     * chosen framework type on the asset reader before the session's own init runs.
     */
    public void initWithConfig(Context context, OcrSDKConfig config) {
        OcrSdkHolder sdkSession = OcrSdkHolder.Instance.INSTANCE;
        OcrProcessMode sdkType = sdkSession.processMode = OcrProcessMode.YT_SDK_WM_OCR;
        AssetTextReader frameworkHolder = sdkSession.assetTextReader;
        // 根据 SDK 类型选择框架类型
        int mode;
        // Maps the mode's ordinal to 0 or 1: ordinal 1 gives 1, and every other ordinal gives 0.
        if (sdkType.ordinal() != 1) {
            mode = 0;
        } else {
            mode = 1;
        }
        // Mode 0 keeps YT_FW_UNKNOWN, and mode 1 selects YT_FW_OCR_TYPE.
        k.c frameworkType = k.c.YT_FW_UNKNOWN;
        if (mode != 0) {
            if (mode != 1) {
                Log.e("YouTuConnecter", "error mode");
            } else {
                frameworkType = k.c.YT_FW_OCR_TYPE;
            }
        }
        frameworkHolder.frameworkMode = frameworkType;
        sdkSession.init(context, config);
        // Set only after the session init returns, so if init throws, the start methods keep
        // reporting CallInitFirst.
        this.haveInit = true;
    }

    public void localDialogDismiss(Dialog dialog) {
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "localDialogDisMiss and fragment is null");
            return;
        }
        fragment.localDialogDismiss(dialog);
    }

    public void ocrProcessModeToNextStep() {
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "ocrProcessModeToNextStep and fragment is null");
            return;
        }
        fragment.ocrProcessModeToNextStep();
    }

    public void ocrProcessModeToNextStepOnlyUI() {
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "ocrProcessModeToNextStepOnlyUI and fragment is null");
            return;
        }
        fragment.ocrProcessModeToNextStepOnlyUI();
    }

    /**
     * Puts the code and message under the two listener key constants and passes the map to the
     * session's double-side listener. Nothing happens if the session holds no listener.
     */
    public void onDoubleSideError(final String errorCode, final String errorMsg) {
        final OcrSdkHolder sdkSession = OcrSdkHolder.Instance.INSTANCE;
        ISDKDoubleSideListener doubleSideListener = sdkSession.doubleSideListener;
        if (doubleSideListener != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put(ISDKDoubleSideListener.ON_FAIL_TXY_ERROR_CODE, errorCode);
            map.put(ISDKDoubleSideListener.ON_FAIL_TXY_ERROR_MSG, errorMsg);
            doubleSideListener.onProcessFailed(map);
        }
    }

    /**
     * The delay is passed unchanged to the fragment, and the action never runs if there is no
     * fragment.
     */
    public void postEventRunnable(Runnable action, long delayMilliseconds) {
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "postEventRunnable and fragment is null");
            return;
        }
        fragment.postEventRunnable(action, delayMilliseconds);
    }

    public void realResetEngine() {
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "closeAllUi and fragment is null");
            return;
        }
        fragment.realResetEngineAndChangeBack();
    }

    /**
     * Releases the session and shuts down logging before dropping the singleton. The next
     * getInstance builds a fresh object whose haveInit is false.
     */
    public void release() {
        DebugConfig.Holder.INSTANCE.info(TAG, "OCR SDK base call release");
        OcrSdkHolder.Instance.INSTANCE.release();
        AiLog.release();
        clearInstance();
    }

    public void runOnUiThreadDelay(Runnable action, final long delayMilliseconds) {
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "closeAllUi and fragment is null");
            return;
        }
        fragment.runOnUiThreadDelay(action, delayMilliseconds);
    }

    public void runUiThread(Runnable runnable) {
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "closeAllUi and fragment is null");
            return;
        }
        fragment.runOnUiThread(runnable);
    }

    public void setOcrEventListener(OcrEventListener ocrEventListener) {
        OcrSdkHolder.Instance.INSTANCE.eventListener = ocrEventListener;
    }

    /*
     * 在主线程中显示对话框
     */
    public void showDialogInMainThread(Dialog dialog) {
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "showDialogInMainThread and fragment is null");
            return;
        }
        fragment.showDialogInMainThread(dialog);
    }

    public void showWaitingDialog() {
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "closeAllUi and fragment is null");
            return;
        }
        fragment.showLoadingDialog();
    }

    /**
     * 启动SDK，然后识别正反面
     *
     * @param activity       表示调用方的activity
     * @param doubleConfig   正反面识别的配置
     * @param customConfigUi 传入自定的UI
     */
    public void startDoubleSideOcr(Activity activity, DoubleSideConfig doubleConfig, CustomConfigUi customConfigUi, boolean hasSystemUiDialog, ISDKDoubleSideListener listener) {
        // With no listener there is nowhere to report errors, so the method only logs and returns.
        if (listener == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "doubleSideListener is null!");
            return;
        }
        // The listener is stored first because onDoubleSideError reads it from the session, not
        // from the argument.
        if (!this.haveInit) {
            OcrSdkHolder.Instance.INSTANCE.doubleSideListener = listener;
            onDoubleSideError("OcrSdk.CallInitFirst", "");
            return;
        }
        final OcrSdkHolder sdkSession = OcrSdkHolder.Instance.INSTANCE;
        sdkSession.doubleSideListener = listener;
        if (doubleConfig == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "doubleSideConfig is null!");
            onDoubleSideError("OcrSdk.ParamCheckError", "doubleSideConfig is null");
            return;
        }

        // Resets the side state to NO_STATE and attaches the config. If the session has no state
        // entity, the capture still starts without either step.
        DouSideStateEntity douSideEntity = sdkSession.douSideStateEntity;
        if (douSideEntity != null) {
            douSideEntity.updateState(DouSideStateEntity.NO_STATE);
            sdkSession.douSideStateEntity.setDoubleSideConfig(doubleConfig);
        }
        // Single-process mode follows hasSystemUiDialog, except that a custom UI which needs the
        // current UI after scanning turns it off. For example, true together with
        // isNeedCurrentUIAfterScan() returning true gives false.
        sdkSession.singleProcessMode = hasSystemUiDialog;
        if (hasSystemUiDialog && customConfigUi != null) {
            sdkSession.singleProcessMode = !customConfigUi.isNeedCurrentUIAfterScan();
        }
        // Only the first side's type is launched here; this method does not start the second side.
        this.startLocalProcessOcr(activity, doubleConfig.getFirstType(), customConfigUi);
    }

    /**
     * 用来拍摄某一页，并使用指定的启动配置。
     */
    public void startProcessOcrBaseImage(Activity activity, OcrType ocrType, OcrStartupConfig ocrStartupConfig, CustomConfigUi customConfigUi, boolean hasSystemUiDialog, OcrEventListener2 base64Listener) {
        // Runs the five-argument overload first, which clears startupConfig, and then stores the
        // given config; in the reverse order the config would be lost. The config is stored even
        // when that overload returned early because init had not run.
        this.startProcessOcrBaseImage(activity, ocrType, customConfigUi, hasSystemUiDialog, base64Listener);
        OcrSdkHolder.Instance.INSTANCE.startupConfig = ocrStartupConfig;
    }

    /**
     * 用来拍摄某一页。
     */
    public void startProcessOcrBaseImage(Activity activity, OcrType ocrType, CustomConfigUi customConfigUi, boolean keepCurrentUi, OcrEventListener2 base64Listener) {
        OcrSdkHolder sdkSession = OcrSdkHolder.Instance.INSTANCE;
        // Cleared on every call so that a config from an earlier capture does not carry into this
        // one.
        sdkSession.startupConfig = null;
        // With a null listener, the not-initialised failure is silent.
        if (!this.haveInit) {
            if (base64Listener != null) {
                base64Listener.onProcessFailed("OcrSdk.CallInitFirst", "");
            }
            return;
        }
        sdkSession.singleProcessMode = keepCurrentUi;
        if (keepCurrentUi && customConfigUi != null) {
            sdkSession.singleProcessMode = !customConfigUi.isNeedCurrentUIAfterScan();
        }
        // Stored before the activity is launched, so this capture's results reach this listener.
        sdkSession.resultListener = base64Listener;
        this.startLocalProcessOcr(activity, ocrType, customConfigUi);
    }

    public void updateProgressWaitingDialogData() {
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "updateProgressWaitingDialogData and fragment is null");
            return;
        }
        fragment.updateProgressWaitingDialogData();
    }

    public void updateProgressWaitingMaxRetryTimes(int maxRetryTimes) {
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "updateProgressWaitingDialogData and fragment is null");
            return;
        }
        fragment.updateProgressWaitingMaxRetryTimes(maxRetryTimes);
    }

    public void updateTipsTxtAndColor(String txt, boolean isGone, int color) {
        BaseFragment fragment = OcrSdkHolder.Instance.INSTANCE.getFragment();
        if (fragment == null) {
            DebugConfig.Holder.INSTANCE.warn(TAG, "updateTipsTxtAndColor and fragment is null");
            return;
        }
        fragment.updateTipsTxtAndColor(txt, isGone, color);
    }

    /**
     * The unlocked null check skips the lock when the instance is already cleared. The write
     * itself happens under the same class lock that getInstance uses.
     */
    private static void clearInstance() {
        if (instance == null) {
            return;
        }
        synchronized (OcrSDKKitBase.class) {
            instance = null;
        }
    }
}
