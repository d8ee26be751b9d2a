/*
 * Holds the shared state of one recognition session in a single process-wide object reached
 * through Instance.INSTANCE: SDK config, recognition type, callbacks, UI settings, double-side
 * progress and the detector config. init stores the application context and the config and takes
 * ocrType from the config; screens then set the public fields directly. Context lookups try the
 * weakly held screen context first and fall back to the application context. reset clears the
 * per-recognition callbacks and double-side state, while release also drops screen references,
 * event callbacks and the detector config; neither touches ocrType or the application context.
 */
package com.tencent.ocr.sdk.common;

import android.app.Fragment;
import android.content.Context;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.holder.AssetTextReader;
import com.tencent.ocr.sdk.manager.ProcessModeListenerAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * 一次识别会话的状态：配置、界面设置、回调和正反面识别的进度。
 */
public class OcrSdkHolder {
    private static final String TAG = "OcrSdkHolder";
    /**  检测框架配置所在的 assets 文件  */
    private static final String YOUTU_CONFIG_FILE = "ocr_youtu_config.json";

    /**  SDK 配置  */
    public volatile OcrSDKConfig sdkConfig;
    /**  自定义界面  */
    public volatile CustomConfigUi customConfigUi;
    /**  当前识别类型  */
    public volatile OcrType ocrType;
    /**  处理方式  */
    public OcrProcessMode processMode = OcrProcessMode.YT_SDK_WM_NONE;
    /**  拍到最佳图片后的回调  */
    public volatile OcrEventListener2 resultListener;
    /**  识别结束的回调  */
    public volatile OcrCallback resultCallback;
    /**  界面事件回调  */
    public volatile OcrEventListener eventListener;
    /**  流程模式回调  */
    public volatile ProcessModeListenerAdapter processModeCallback;
    /**  正反面识别回调  */
    public volatile ISDKDoubleSideListener doubleSideListener;
    /**  正反面识别状态  */
    public final DouSideStateEntity douSideStateEntity = new DouSideStateEntity();
    /**  启动配置  */
    public volatile OcrStartupConfig startupConfig;
    /**  识别后是否关闭界面  */
    public volatile boolean singleProcessMode = false;
    /**  是否异步发送识别请求  */
    public volatile boolean asyncNetwork = true;
    /**  是否开启边缘检测提示  */
    public boolean edgeDetectMode = false;
    /**  等待框文字  */
    public int progressMessageId;
    /**  语言  */
    public LanguageStyle languageStyle = LanguageStyle.AUTO;
    /**  自定义语言，如 zh_CN  */
    public String customLanguage;
    /**  检测框架的工作模式与 assets 读取  */
    public final AssetTextReader assetTextReader = new AssetTextReader();
    /**  检测框架配置  */
    public volatile JSONObject youTuConfig;
    /**  可连通的域名  */
    public volatile Set<String> reachableHosts;
    /**  界面 Context  */
    public volatile WeakReference<Context> contextReference;
    /**  当前界面  */
    public volatile WeakReference<? extends Fragment> fragmentRef;
    /**
     * Only init writes this field.
     */
    private volatile Context appContext;

    /**
     * Holder-class idiom: INSTANCE is created when Instance is first used, and the JVM's class
     * initialisation makes that creation happen once across threads.
     */
    public static final class Instance {
        public static final OcrSdkHolder INSTANCE = new OcrSdkHolder();
    }

    /**
     * 保存配置与应用 Context，开始一次会话。
     */
    public void init(Context context, OcrSDKConfig config) {
        // Keeping the application context rather than the caller's context stops the singleton
        // from holding a screen; a null context sets the field to null.
        this.appContext = context == null ? null : context.getApplicationContext();
        this.sdkConfig = config;
        // With a null config, ocrType keeps whatever value the previous session left.
        if (config != null) {
            this.ocrType = config.getOcrTypeValue();
        }
    }

    public Context getContext() {
        return appContext;
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * 界面 Context，没有时为应用 Context
     */
    public Context getCurrentContext() {
        // The volatile field is read once into a local, so a release on another thread between the
        // null check and get cannot cause a NullPointerException.
        WeakReference<Context> reference = contextReference;
        Context context = reference == null ? null : reference.get();
        return context != null ? context : appContext;
    }

    /**
     * 取资源用的 Context，带界面的语言设置
     */
    public Context getResContext() {
        return getCurrentContext();
    }

    public OcrType getOcrType() {
        return ocrType;
    }

    public OcrType getCurrentOcrType() {
        return ocrType;
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T getFragment() {
        WeakReference<? extends Fragment> reference = fragmentRef;
        // The cast is unchecked; if the stored fragment is not a T, the ClassCastException appears
        // at the caller's assignment, not here.
        return reference == null ? null : (T) reference.get();
    }

    public DoubleSideConfig getDoubleSideConfig() {
        return douSideStateEntity.getDoubleSideConfig();
    }

    public int getDoubleSideState() {
        return douSideStateEntity.getCurrentState();
    }

    public void setDoubleSideState(int state) {
        douSideStateEntity.updateState(state);
    }

    /**
     * 从 assets 读取检测框架的配置；读不到时为空配置。
     */
    public void loadYouTuConfig(Context context) {
        // Starting from an empty object means youTuConfig is non-null after this call even when
        // the file is missing or broken.
        JSONObject config = new JSONObject();
        try {
            String text = assetTextReader.readAssetFile(context, YOUTU_CONFIG_FILE);
            if (text != null) {
                config = new JSONObject(text);
            }
        } catch (RuntimeException | JSONException e) {
            AiLog.error(TAG, "load youtu config failed: " + e.getMessage());
        }
        youTuConfig = config;
    }

    /**
     * 一次识别结束：清掉回调和正反面状态，保留配置。
     */
    public void reset() {
        resultListener = null;
        resultCallback = null;
        doubleSideListener = null;
        startupConfig = null;
        // Both the state and the stored double-side config are cleared, so the next recognition
        // starts with no side recorded.
        douSideStateEntity.updateState(DouSideStateEntity.NO_STATE);
        douSideStateEntity.setDoubleSideConfig(null);
    }

    /**
     * 释放会话：回调、界面与检测框架配置清掉；SDK 配置留到下次 init，
     * 因为调用的界面只在创建时 init 一次，取消后再扫描还要用它。
     */
    public void release() {
        reset();
        eventListener = null;
        processModeCallback = null;
        customConfigUi = null;
        fragmentRef = null;
        contextReference = null;
        youTuConfig = null;
    }
}
