/*
 * Entry point that starts recognition, sends the captured image as a signed HTTPS request to the
 * recognition service, and parses the answer into a type-specific result. startProcessOcr
 * registers a ResultListener as currentListener, and send takes a snapshot of it. Every network
 * answer or failure passes through finishUi, which clears currentListener and closes the
 * recognition UI before the caller's listener is posted to the main thread. CallbackAdapter
 * handles cancellation, and ResultListener handles failures reported by the UI.
 */
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tencent.could.component.common.ai.eventreport.entry.NetWorkParam;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.could.component.common.ai.net.HttpMethod;
import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.could.component.common.ai.net.TXCHttp;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;
import com.tencent.ocr.sdk.entity.HKIDCardOcrResult;
import com.tencent.ocr.sdk.entity.HmtResidentPermitOcrResult;
import com.tencent.ocr.sdk.entity.IndonesiaIDCardOcrResult;
import com.tencent.ocr.sdk.entity.MLIDPassportOcrResult;
import com.tencent.ocr.sdk.entity.MacaoIDCardOcrResult;
import com.tencent.ocr.sdk.entity.OcrProcessResult;
import com.tencent.ocr.sdk.entity.OcrResult;
import com.tencent.ocr.sdk.entity.PHISSSIDOcrResult;
import com.tencent.ocr.sdk.entity.PHITinIDOcrResult;
import com.tencent.ocr.sdk.entity.PHIUMIDOcrResult;
import com.tencent.ocr.sdk.entity.PHIVoteIDOcrResult;
import com.tencent.ocr.sdk.entity.PermitOcrResult;
import com.tencent.ocr.sdk.entity.THIDCardOcrResult;
import com.tencent.ocr.sdk.entity.VinOcrResult;
import com.tencent.ocr.sdk.net.OcrNetException;

import java.util.HashMap;

/**
 * OCR SDK 的入口：初始化、更新临时密钥、启动识别，并把拍到的图片发给识别服务、
 * 解析应答后交给 ISdkOcrEntityResultListener。
 */
public class OcrSDKKit extends OcrSDKKitBase {
    private static final String TAG = "OcrSDKKit";
    /**  识别服务地址  */
    private static final String OCR_URL = "https://ocr.tencentcloudapi.com";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile OcrSDKKit instance;

    /**
     * Bound to the main looper; the caller's callbacks for network results are posted through it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**  正在进行的识别的回调  */
    private volatile ResultListener currentListener;

    public static OcrSDKKit getInstance() {
        if (instance == null) {
            synchronized (OcrSDKKit.class) {
                if (instance == null) {
                    instance = new OcrSDKKit();
                }
            }
        }
        return instance;
    }

    /**
     * 更新识别请求用的临时密钥。
     */
    public void updateFederationToken(String secretId, String secretKey, String token) {
        // Works only once a config is held; otherwise it logs and returns without effect.
        OcrSDKConfig config = OcrSdkHolder.Instance.INSTANCE.sdkConfig;
        if (config == null) {
            AiLog.error(TAG, "updateFederationToken before initWithConfig");
            return;
        }
        // The fields are overwritten on the shared config object, so anything that reads it later
        // sees the new credentials.
        config.secretId = secretId;
        config.secretKey = secretKey;
        config.tempToken = token;
    }

    /**
     * 启动识别界面，识别结果或失败交给 listener。
     */
    public void startProcessOcr(Activity activity, OcrType ocrType, CustomConfigUi customConfigUi, ISdkOcrEntityResultListener listener) {
        // The ResultListener constructor sets currentListener while the arguments are evaluated,
        // so the listener is registered before the UI starts. The cancel adapter is stored
        // afterwards.
        startProcessOcrBaseImage(activity, ocrType, customConfigUi, true, new ResultListener(this, ocrType, listener));
        OcrSdkHolder.Instance.INSTANCE.resultCallback = new CallbackAdapter(listener);
    }

    /**
     * 异步发送识别请求
     */
    public void sendAysnNetWork(String imageBase64, String backImageBase64) {
        // Same path as sendSyncNetWork: both call send.
        send(imageBase64, backImageBase64);
    }

    /**
     * 发送识别请求；网络请求本身总在后台线程进行。
     */
    public void sendSyncNetWork(String imageBase64, String backImageBase64) {
        send(imageBase64, backImageBase64);
    }

    private void send(final String imageBase64, String backImageBase64) {
        OcrSdkHolder holder = OcrSdkHolder.Instance.INSTANCE;
        // Snapshot of the listener for this request, so a later recognition that replaces
        // currentListener cannot redirect this answer. With no listener, the type comes from the
        // holder.
        final ResultListener listener = currentListener;
        final OcrType ocrType = listener != null ? listener.ocrType : holder.getOcrType();
        try {
            // Building the body can throw OcrNetException. In that case nothing is sent, and the
            // failure is reported with the exception's own code and request id.
            String body = OcrDialogHelper.buildAuthHeaders(imageBase64, backImageBase64);
            // The signed headers are derived from this exact body string, which is then sent
            // unchanged.
            HashMap<String, String> headers = OcrDialogHelper.getSignedHeaders(body);
            NetWorkParam param = NetWorkParam.NetWorkParamBuilder.newBuilder()
                    .setUrl(OCR_URL)
                    .setHttpMethod(HttpMethod.POST)
                    .setRequestData(body)
                    .setGzip(false)
                    .setRequestHeaders(headers)
                    .setRetryTimes(1)
                    .createNetWorkParam();
            TXCHttp.sendRequest(param, new IJsonDataListener() {
                @Override
                public void onFailed(String error) {
                    // Transport failures get the fixed code OcrSdk.InnerOcrError and an empty
                    // request id.
                    deliverFailure(listener, "OcrSdk.InnerOcrError", error, "", imageBase64);
                }

                @Override
                public void onSuccess(String data) {
                    deliverAnswer(listener, ocrType, data, imageBase64);
                }
            });
        } catch (OcrNetException e) {
            deliverFailure(listener, e.errorCode, e.getMessage(), e.requestId, imageBase64);
        }
    }

    private void deliverAnswer(ResultListener listener, OcrType ocrType, String answer, String imageBase64) {
        try {
            // The result class is chosen by type; for example, IDCardOCR_HK18 decodes into
            // HKIDCardOcrResult. An OcrNetException while decoding becomes a failure.
            final OcrResult result = OcrResult.decodeResult(answer, resultType(ocrType));
            final OcrProcessResult processResult = new OcrProcessResult(result.getRequestId(), imageBase64);
            // The UI is closed and the listener cleared before the success callback is posted, on
            // every network answer.
            finishUi();
            if (listener != null && listener.entityListener != null) {
                // Posted to the main thread because the network callback may arrive on another
                // thread.
                mainHandler.post(() -> listener.entityListener.onProcessSucceed(result, processResult));
            }
        } catch (OcrNetException e) {
            deliverFailure(listener, e.errorCode, e.getMessage(), e.requestId, imageBase64);
        }
    }

    private void deliverFailure(ResultListener listener, String code, String message, String requestId, String imageBase64) {
        // Runs even when there is no listener, so the recognition UI is closed after every
        // delivered failure.
        finishUi();
        if (listener != null && listener.entityListener != null) {
            final OcrProcessResult processResult = new OcrProcessResult(requestId, imageBase64);
            mainHandler.post(() -> listener.entityListener.onProcessFailed(code, message, processResult));
        }
    }

    private void finishUi() {
        // Cleared first so no later send picks up this finished recognition.
        currentListener = null;
        OcrSDKKitBase.getInstance().closeAllUi();
    }

    /**
     * 识别类型对应的结果类
     */
    public static Class<? extends OcrResult> resultType(OcrType ocrType) {
        // A null type falls back to the base OcrResult, as does any type not listed below.
        if (ocrType == null) {
            return OcrResult.class;
        }
        switch (ocrType) {
            case VinOCR:
                return VinOcrResult.class;
            case IDCardOCR_HK03:
            case IDCardOCR_HK18:
                return HKIDCardOcrResult.class;
            case HMT_RESIDENT_PERMIT_OCR:
            case HMT_RESIDENT_PERMIT_OCR_BACK:
                return HmtResidentPermitOcrResult.class;
            case IDCardOCR_INDONESIA:
                return IndonesiaIDCardOcrResult.class;
            case MLID_PASSPORT:
                return MLIDPassportOcrResult.class;
            case IDCardOCR_MACAU:
                return MacaoIDCardOcrResult.class;
            case SSSID_PHI:
                return PHISSSIDOcrResult.class;
            case TinID_PHI:
                return PHITinIDOcrResult.class;
            case UMID_PHI:
                return PHIUMIDOcrResult.class;
            case VoteID_PHI:
                return PHIVoteIDOcrResult.class;
            case Exit_Entry_HK_Macao_Card:
                return PermitOcrResult.class;
            case IDCardOCR_TH:
                return THIDCardOcrResult.class;
            default:
                return OcrResult.class;
        }
    }

    /**
     * 拍到最佳图片后由界面调用：记下本次识别，出错时把错误交给结果回调。
     */
    public static class ResultListener implements OcrEventListener2 {
        public final OcrSDKKit owner;
        public final OcrType ocrType;
        public final ISdkOcrEntityResultListener entityListener;

        public ResultListener(OcrSDKKit owner, OcrType ocrType, ISdkOcrEntityResultListener entityListener) {
            this.owner = owner;
            this.ocrType = ocrType;
            this.entityListener = entityListener;
            // Constructing a listener makes it current, replacing any recognition still pending.
            owner.currentListener = this;
        }

        /**
         * Not part of OcrEventListener2; it simply routes to onProcessFailed.
         */
        public void onError(String errorCode, String message) {
            onProcessFailed(errorCode, message);
        }

        @Override
        public void onProcessFailed(String errorCode, String message) {
            // Unlike deliverFailure, this runs on the caller's thread, does not close the UI, and
            // passes an empty request id and image.
            owner.currentListener = null;
            if (entityListener != null) {
                entityListener.onProcessFailed(errorCode, message, new OcrProcessResult("", ""));
            }
        }
    }

    /**
     * 识别被取消时的回调：关掉识别界面，再把取消交给结果回调
     */
    public static class CallbackAdapter implements OcrCallback {
        public final ISdkOcrEntityResultListener entityListener;

        public CallbackAdapter(ISdkOcrEntityResultListener entityListener) {
            this.entityListener = entityListener;
        }

        @Override
        public void onError(String errorCode, String message) {
            // The UI is closed and currentListener cleared before the caller is told, so the
            // cancellation is reported after closing has been requested.
            getInstance().finishUi();
            if (entityListener != null) {
                entityListener.onProcessFailed(errorCode, message, new OcrProcessResult("", ""));
            }
        }
    }
}
