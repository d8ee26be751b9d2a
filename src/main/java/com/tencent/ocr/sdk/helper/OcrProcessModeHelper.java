/*
 * Runs a two-sided ID card capture flow. It starts the SDK's double-side camera UI, posts each
 * captured image with the token and an MD5 summary header over HTTP, parses the JSON reply, and
 * reports success or failure to one registered listener. Captured images and per-side results live
 * in public fields that the callbacks share: startOcrProcess clears them first through resetData,
 * and resetEngine clears one side before the camera restarts. The current side comes from
 * getCurrentDoubleState (1 front, 2 back) and decides which fields a reply fills. Warning codes in
 * a reply lead to retries, counted by warnCount, until the configured limit shows an exit dialog
 * that ends the flow.
 */
package com.tencent.ocr.sdk.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.could.component.common.ai.eventreport.entry.NetWorkParam;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.could.component.common.ai.net.HttpMethod;
import com.tencent.could.component.common.ai.net.TXCHttp;
import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.DoubleSideConfig;
import com.tencent.ocr.sdk.common.ISDKDoubleSideListener;
import com.tencent.ocr.sdk.common.ISdkOcrProcessModeListener;
import com.tencent.ocr.sdk.common.OcrSDKKitBase;
import com.tencent.ocr.sdk.common.OcrSdkHolder;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.component.CommonDialog;
import com.tencent.ocr.sdk.component.CommonDialogView;
import com.tencent.ocr.sdk.entity.OcrModeReq;
import com.tencent.ocr.sdk.entity.OcrProcessModeError;
import com.tencent.ocr.sdk.entity.OcrProcessModeResult;
import com.tencent.ocr.sdk.entity.OcrProcessStartConfig;
import com.tencent.ocr.sdk.enums.OcrProcessType;
import com.tencent.ocr.sdk.manager.ProcessModeListenerAdapter;
import com.tencent.ocr.sdk.utils.DebugConfig;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动流程代理类
 */
public class OcrProcessModeHelper {


    /**  配置信息  */
    public OcrProcessStartConfig startConfig;
    /**  token  */
    public String ocrToken = "";
    /**  正面识别结果  */
    public String frontOcrResult = "";
    /**  反面识别结果  */
    public String backOcrResult = "";
    /**  正面图片  */
    public String frontImageBase64 = "";
    /**  反面图片  */
    public String backImageBase64 = "";
    /**  警告弹窗次数  */
    public int warnCount = 0;
    /**  警告弹窗  */
    public CommonDialog warnDialog = null;
    /**  退出提示弹窗  */
    public Dialog dialog = null;
    /**  是否已点击退出  */
    public boolean isClick = false;

    /**   ISdkOcrProcessModeListener */
    public volatile ISdkOcrProcessModeListener listener;

    /**
     * The Activity given by whoever sets this field. startOcrProcess prefers it over its own
     * argument, and getResources and getErrorMessage fall back to it when the SDK holder has no
     * context. It is held weakly so this helper does not keep a finished Activity from being
     * collected.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Maps server and SDK error code strings to string resource ids. getErrorMessage looks a code
     * up here and falls back to the caller's text on a miss. Keys are exact and case-sensitive, so
     * "OcrSDK.CheckOcrType" must be passed with that casing. The map is filled once in the
     * constructor and only read afterwards.
     */
    public Map<String, Integer> mMessage = new HashMap<>();

    /**
     * 单例
     */
    public static final class InstanceHolder {
        /**
         * Holder idiom: the JVM builds the shared helper only when instance is first touched, and
         * class initialization makes that creation thread-safe. onCancelClick reads its text
         * through this instance.
         */
        public static final OcrProcessModeHelper instance = new OcrProcessModeHelper();
    }

    /**
     * 流程模式回调，界面超时时据此找到本类
     */
    public static final class ProcessModeCallback implements ProcessModeListenerAdapter {
        /**
         * The helper this callback stands for. startOcrProcess stores a new callback holding
         * itself in the SDK holder after it launches the UI.
         */
        public final OcrProcessModeHelper helper;

        public ProcessModeCallback(OcrProcessModeHelper helper) {
            this.helper = helper;
        }
    }

    /**
     * Fills the code-to-message table. Codes without an entry here, such as
     * "OcrSdk.AuthLicenseError" or "OcrSdk.ParamError", keep whatever text their caller supplies.
     */
    public OcrProcessModeHelper() {

        mMessage.put("FailedOperation.CardSideError",R.string.txy_ocr_mode_xm_failedoperation_cardsideerror);
        mMessage.put("FailedOperation.DownLoadError",R.string.txy_ocr_mode_xm_failedoperation_downloaderror);
        mMessage.put("FailedOperation.EmptyImageError",R.string.txy_ocr_mode_xm_failedoperation_emptyimageerror);
        mMessage.put("FailedOperation.IdCardInfoIllegal",R.string.txy_ocr_mode_xm_failedoperation_idcardinfoillegal);
        mMessage.put("FailedOperation.IdCardTooSmall",R.string.txy_ocr_mode_xm_failedoperation_idcardtoosmall);
        mMessage.put("FailedOperation.ImageBlur",R.string.txy_ocr_mode_xm_failedoperation_imageblur);
        mMessage.put("FailedOperation.ImageDecodeFailed",R.string.txy_ocr_mode_xm_failedoperation_imagedecodefailed);
        mMessage.put("FailedOperation.ImageNoIdCard",R.string.txy_ocr_mode_xm_failedoperation_imagenoidcard);
        mMessage.put("FailedOperation.ImageSizeTooLarge",R.string.txy_ocr_mode_xm_failedoperation_imagesizetoolarge);
        mMessage.put("FailedOperation.MultiCardError",R.string.txy_ocr_mode_xm_failedoperation_multicarderror);
        mMessage.put("FailedOperation.OcrFailed",R.string.txy_ocr_mode_xm_failedoperation_ocrfailed);
        mMessage.put("FailedOperation.UnKnowError",R.string.txy_ocr_mode_xm_failedoperation_unknowerror);
        mMessage.put("FailedOperation.UnOpenError",R.string.txy_ocr_mode_xm_failedoperation_unopenerror);
        mMessage.put("InvalidParameter.ConfigFormatError",R.string.txy_ocr_mode_xm_invalidparameter_configformaterror);
        mMessage.put("InvalidParameterValue.InvalidParameterValueLimit",R.string.txy_ocr_mode_xm_invalidparametervalue_invalidparametervaluelimit);
        mMessage.put("LimitExceeded.TooLargeFileError",R.string.txy_ocr_mode_xm_limitexceeded_toolargefileerror);
        mMessage.put("ResourceUnavailable.InArrears",R.string.txy_ocr_mode_xm_resourceunavailable_inarrears);
        mMessage.put("ResourceUnavailable.ResourcePackageRunOut",R.string.txy_ocr_mode_xm_resourceunavailable_resourcepackagerunout);
        mMessage.put("ResourcesSoldOut.ChargeStatusException",R.string.txy_ocr_mode_xm_resourcessoldout_chargestatusexception);
        mMessage.put("UnsupportedOperation",R.string.txy_ocr_mode_xm_unsupportedoperation);
        mMessage.put("ResourceInUse",R.string.txy_ocr_mode_xm_resourceinuse);
        mMessage.put("InternalError",R.string.txy_ocr_mode_xm_internalerror);
        mMessage.put("RequestLimitExceeded",R.string.txy_ocr_mode_xm_requestlimitexceeded);
        mMessage.put("AuthFailure.SecretIdNotFound",R.string.txy_ocr_mode_xm_authfailure_secretidnotfound);
        mMessage.put("LimitExceeded",R.string.txy_ocr_mode_xm_limitexceeded);
        mMessage.put("NoSuchVersion",R.string.txy_ocr_mode_xm_nosuchversion);
        mMessage.put("ResourceNotFound",R.string.txy_ocr_mode_xm_resourcenotfound);
        mMessage.put("AuthFailure.SignatureFailure",R.string.txy_ocr_mode_xm_authfailure_signaturefailure);
        mMessage.put("AuthFailure.SignatureExpire",R.string.txy_ocr_mode_xm_authfailure_signatureexpire);
        mMessage.put("UnsupportedRegion",R.string.txy_ocr_mode_xm_unsupportedregion);
        mMessage.put("UnauthorizedOperation",R.string.txy_ocr_mode_xm_unauthorizedoperation);
        mMessage.put("InvalidParameter",R.string.txy_ocr_mode_xm_invalidparameter);
        mMessage.put("ResourceUnavailable",R.string.txy_ocr_mode_xm_resourceunavailable);
        mMessage.put("AuthFailure.MFAFailure",R.string.txy_ocr_mode_xm_authfailure_mfafailure);
        mMessage.put("AuthFailure.UnauthorizedOperation",R.string.txy_ocr_mode_xm_authfailure_unauthorizedoperation);
        mMessage.put("AuthFailure.InvalidSecretId",R.string.txy_ocr_mode_xm_authfailure_invalidsecretid);
        mMessage.put("AuthFailure.TokenFailure",R.string.txy_ocr_mode_xm_authfailure_tokenfailure);
        mMessage.put("DryRunOperation",R.string.txy_ocr_mode_xm_dryrunoperation);
        mMessage.put("FailedOperation",R.string.txy_ocr_mode_xm_failedoperation);
        mMessage.put("UnknownParameter",R.string.txy_ocr_mode_xm_unknownparameter);
        mMessage.put("UnsupportedProtocol",R.string.txy_ocr_mode_xm_unsupportedprotocol);
        mMessage.put("InvalidParameterValue",R.string.txy_ocr_mode_xm_invalidparametervalue);
        mMessage.put("InvalidAction",R.string.txy_ocr_mode_xm_invalidaction);
        mMessage.put("MissingParameter",R.string.txy_ocr_mode_xm_missingparameter);
        mMessage.put("ResourceInsufficient",R.string.txy_ocr_mode_xm_resourceinsufficient);
        mMessage.put("FailedOperation.ArrearsError",R.string.txy_ocr_mode_xm_failedoperation_arrearserror);
        mMessage.put("FailedOperation.CountLimitError",R.string.txy_ocr_mode_xm_failedoperation_countlimiterror);
        mMessage.put("FailedOperation.DetectFailed",R.string.txy_ocr_mode_xm_failedoperation_detectfailed);
        mMessage.put("FailedOperation.EngineRecognizeTimeout",R.string.txy_ocr_mode_xm_failedoperation_enginerecognizetimeout);
        mMessage.put("FailedOperation.ImageNoBusinessCard",R.string.txy_ocr_mode_xm_failedoperation_imagenobusinesscard);
        mMessage.put("FailedOperation.ImageNoText",R.string.txy_ocr_mode_xm_failedoperation_imagenotext);
        mMessage.put("FailedOperation.InvoiceMismatch",R.string.txy_ocr_mode_xm_failedoperation_invoicemismatch);
        mMessage.put("FailedOperation.LanguageNotSupport",R.string.txy_ocr_mode_xm_failedoperation_languagenotsupport);
        mMessage.put("InvalidParameter.EngineImageDecodeFailed",R.string.txy_ocr_mode_xm_invalidparameter_engineimagedecodefailed);
        mMessage.put("InvalidParameter.InvalidGTINError",R.string.txy_ocr_mode_xm_invalidparameter_invalidgtinerror);
        mMessage.put("ResourceNotFound.NoInvoice",R.string.txy_ocr_mode_xm_resourcenotfound_noinvoice);
        mMessage.put("OcrSdk.UserCancelOcr",R.string.txy_ocr_mode_xm_ocrsdk_usercancelocr);
        mMessage.put("OcrSdk.InnerOcrError",R.string.txy_ocr_mode_xm_ocrsdk_innerocrerror);
        mMessage.put("OcrSdk.CallInitFirst",R.string.txy_ocr_mode_xm_ocrsdk_callinitfirst);
        mMessage.put("OcrSdk.InnerOcrErrorClipError",R.string.txy_ocr_mode_xm_ocrsdk_innerocrerrorcliperror);
        mMessage.put("OcrSdk.PermissionError",R.string.txy_ocr_mode_xm_ocrsdk_permissionerror);
        mMessage.put("OcrSdk.PermissionError_GoSetting",R.string.txy_ocr_mode_xm_ocrsdk_permissionerror_gosetting);
        mMessage.put("OcrSdk.AutoModeTimeOut",R.string.txy_ocr_mode_xm_ocrsdk_automodetimeout);
        mMessage.put("OcrSDK.CheckOcrType",R.string.txy_ocr_mode_xm_ocrsdk_checkocrtyp);
        mMessage.put("OcrSdk.ParamCheckError",R.string.txy_ocr_mode_xm_ocrsdk_paramcheckerror);
        mMessage.put("OcrSdk.WarnErrorManyTimes",R.string.txy_ocr_mode_xm_ocrsdk_warnerrormanytimes);
        mMessage.put("CopyWarn",R.string.txy_ocr_mode_xm_copywarn);
        mMessage.put("BorderCheckWarn",R.string.txy_ocr_mode_xm_bordercheckwarn);
        mMessage.put("ReshootWarn",R.string.txy_ocr_mode_xm_reshootwarn);
        mMessage.put("DetectPsWarn",R.string.txy_ocr_mode_xm_detectpswarn);
        mMessage.put("TempIdWarn",R.string.txy_ocr_mode_xm_tempidwarn);

    }

    /**
     * 内部开始识别调用方法
     * @param activity
     */
    public void startOcrProcess(Activity activity) {
        // Prefers the Activity already held in activityRef. The argument is used only when no
        // reference was set or its Activity has been collected.
        Activity targetActivity = null;
        if (activityRef != null) {
            targetActivity = activityRef.get();
        }
        if (targetActivity == null) {
            targetActivity = activity;
        }
        // resetData wipes ocrToken, so the token must be read from startConfig after this call and
        // not before it.
        resetData();
        ocrToken = startConfig.getOcrToken();
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrProcessModeHelper", "realStartOcrProcessMode");
        }

        // Only ID_CARD sets the front and back OCR types. Any other process type leaves the
        // DoubleSideConfig with its own defaults.
        OcrProcessType ocrProcessType = startConfig.getOcrProcessType();
        DoubleSideConfig config = new DoubleSideConfig();

        if (ocrProcessType == OcrProcessType.ID_CARD) {
            // 身份证
            config.setFirstType(OcrType.IDCardOCR_FRONT);
            config.setSecondType(OcrType.IDCardOCR_BACK);
        }
        // Turns on token mode and turns off the SDK's own dialog. This helper shows its own warn
        // and exit dialogs instead.
        config.setOcrTokenMode(true);
        config.setShowDialog(false);

        // A missing CustomConfigUi is replaced by a fresh one so the defaults below can be filled
        // in.
        CustomConfigUi customConfigUi = startConfig.getCustomConfigUi();
        if(customConfigUi == null){
            customConfigUi = new CustomConfigUi();
        }

        // -2 is treated as unset, and each such color or layout id is swapped for this SDK's
        // default resource. getColor also returns -2 when no Resources can be found, so in that
        // case the field stays at -2.
        if(customConfigUi.getWarnErrorTextColor() == -2){
            customConfigUi.setWarnErrorTextColor(getColor(R.color.txy_ocr_pro_mode_warn));
        }

        if(customConfigUi.getSuccessRemindTextColor() == -2){
            customConfigUi.setSuccessRemindTextColor(getColor(R.color.txy_ocr_pro_mode_success));
        }

        if(customConfigUi.getCardFrameColor() == -2){
            customConfigUi.setCardFrameColor(getColor(R.color.txy_ocr_pro_mode_success));
        }

        if(customConfigUi.getCardFrameDefaultColor() == -2){
            customConfigUi.setCardFrameDefaultColor(getColor(R.color.txy_ocr_pro_mode_default));
        }

        if(customConfigUi.getPortraitLayoutResId() == -2){
            customConfigUi.setPortraitLayoutResId(R.layout.txy_public_ocr_detect_fragment);
        }

        if(customConfigUi.getLandscapeLayoutResId() == -2){
            customConfigUi.setLandscapeLayoutResId(R.layout.txy_public_ocr_detect_hor_fragment);
        }

        // The title bar is hidden whatever the caller configured.
        customConfigUi.setShowTitleBar(false);
        //开始识别
        OcrSDKKitBase.getInstance().startDoubleSideOcr(targetActivity, config, customConfigUi, false, new ISDKDoubleSideListener() {

            @Override
            public void onProcessFailed(Map<String, String> resultMap) {
                // Missing keys leave the code and message empty. An empty code falls to
                // failWithCode's default branch, giving 300110, and the empty message comes back
                // unchanged because no table entry matches "".
                String errorCode = "";
                if (resultMap.containsKey("onFailErrorCode")) {
                    errorCode = resultMap.get("onFailErrorCode");
                }

                String localeMsg = "";
                if (resultMap.containsKey("onFailErrorMsg")) {
                    localeMsg = resultMap.get("onFailErrorMsg");
                }
                failWithCode(errorCode, localeMsg, false);
            }

            @Override
            public void onProcessSucceed(Map<String, String> resultMap) {
                // Each image present in the map is stored in its side's field and uploaded right
                // away. uploadImage decides which side the upload claims from the current double
                // state, not from this map key.
                if (resultMap.containsKey("onSuccessFirstImage")) {
                    frontImageBase64 = resultMap.get("onSuccessFirstImage");
                    uploadImage(OcrProcessModeHelper.this, frontImageBase64);
                }

                if (resultMap.containsKey("onSuccessSecondImage")) {
                    backImageBase64 = resultMap.get("onSuccessSecondImage");
                    uploadImage(OcrProcessModeHelper.this, backImageBase64);
                }
            }
        });

        // Registered after the UI starts, so the SDK holder can reach this helper through the
        // callback.
        OcrSdkHolder.Instance.INSTANCE.processModeCallback = new ProcessModeCallback(this);
    }

    /**
     * 上传
     * @param helper
     * @param image
     */
    public static void uploadImage(OcrProcessModeHelper helper, String image) {
        if (image != null) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.debug("OcrProcessModeHelper", "get! sendSuccessCallBack" + image.length());
            }
        }

        // State 1 sends the image as FRONT and state 2 as BACK. Any other state sends neither a
        // card side nor an image, only the token.
        int doubleState = OcrSDKKitBase.getInstance().getCurrentDoubleState();
        OcrModeReq ocrModeReq = new OcrModeReq();
        if (doubleState == 1) {
            ocrModeReq.setCardSide("FRONT");
            ocrModeReq.setFrontImageBase64(image);
        }

        if (doubleState == 2) {
            ocrModeReq.setCardSide("BACK");
            ocrModeReq.setBackImageBase64(image);
        }
        // The token is read from the helper at send time, so it is the one startOcrProcess stored
        // after resetData.
        ocrModeReq.setToken(helper.ocrToken);

        Gson gson = new Gson();
        String request = gson.toJson(ocrModeReq);

        Map<String, String> headers = new HashMap<>();
        // 请求内容加 token 的 MD5 摘要（小写十六进制）
        String signSource = request + helper.ocrToken;
        String summary = "";
        // The source is never empty here, because the serialized JSON is at least "{}". Each
        // digest byte becomes two hex digits, with a 0 added in front for values under 16; for
        // example, byte 0x0a gives "0a". The 16 MD5 bytes therefore always give 32 characters.
        if (!TextUtils.isEmpty(signSource)) {
            byte[] bytes = signSource.getBytes();
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(bytes);
                byte[] digest = messageDigest.digest();
                StringBuilder builder = new StringBuilder();
                if (digest != null && digest.length > 0) {
                    for (byte value : digest) {
                        String hex = Integer.toHexString(value & 0xff);
                        if (hex.length() < 2) {
                            builder.append(0);
                        }
                        builder.append(hex);
                    }
                    summary = builder.toString().toLowerCase();
                }
            } catch (NoSuchAlgorithmException e) {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error("OcrPublicConst", "md5 error: " + e.getLocalizedMessage());
                }
            }
        }
        headers.put("summary", summary);

        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrProcessModeHelper", "get! send url: https://ocr-api.example/ocr/saas/api/cardOcr");
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrProcessModeHelper", "get! send request: " + ocrModeReq.toString());
        }

        // POSTs the JSON body with only the summary header, without gzip, and with two retries.
        NetWorkParam netWorkParam = NetWorkParam.NetWorkParamBuilder.newBuilder()
                .setUrl("https://ocr-api.example/ocr/saas/api/cardOcr")
                .setHttpMethod(HttpMethod.POST)
                .setRequestData(request)
                .setGzip(false)
                .setRequestHeaders(headers)
                .setRetryTimes(2)
                .createNetWorkParam();

        // The send time in milliseconds is passed to JsonResultListener together with the helper
        // that receives the reply.
        long startTs = System.currentTimeMillis();
        TXCHttp.sendRequest(netWorkParam, new JsonResultListener(helper, startTs));
    }

    /**
     * Parses the server reply and routes it. A nonzero top-level ErrorCode, a missing ErrorCode,
     * or unparsable JSON fails without images. An OCRResult missing Code, or with a code other
     * than Success, fails with images attached. A card-side error, or IDCardInfo with or without
     * WarnCodes, goes to handleRecognizeResult. Every failure path here closes the UI. A reply
     * with ErrorCode 0 but no OCRResult, or a Success result without IDCardInfo, produces no
     * callback.
     */
    public static void decodeResult(OcrProcessModeHelper helper, String resultStr) {
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            if (jsonObject.has("ErrorCode")) {
                int errorCode = jsonObject.optInt("ErrorCode");
                if (errorCode != 0) {
                    helper.notifyFailed(errorCode, jsonObject.optString("ErrorMsg"), true, false);
                } else {
                    if (jsonObject.has("OCRResult")) {
                        JSONObject ocrResult = jsonObject.getJSONObject("OCRResult");
                        if (ocrResult.has("Code")) {
                            String code = ocrResult.optString("Code");
                            // 300102 is the code reported when the result carries no IntCode.
                            int inCode = 300102;
                            if (ocrResult.has("IntCode")) {
                                inCode = ocrResult.optInt("IntCode");
                            }
                            //正反面
                            if ("FailedOperation.CardSideError".equals(code)) {
                                // A card-side error is not reported as a failure. It becomes a
                                // one-element warn list holding -999, passed as a success so the
                                // result is stored, and getWarnMessage turns it into the
                                // card-orientation message for the current side.
                                List<Integer> list = new ArrayList<>();
                                list.add(-999);
                                helper.handleRecognizeResult(true, ocrResult.toString(), list);
                                return;
                            }

                            // Any other non-Success code is reported with its table text if
                            // mMessage has one. Otherwise the server's Message is used, or an
                            // empty string when Message is absent as well.
                            if (!"Success".equals(code)) {
                                //失败
                                String errorMsg = helper.getErrorMessage(code, ocrResult.has("Message") ? ocrResult.optString("Message") : "");
                                helper.notifyFailed(inCode, errorMsg, true, true);
                                return;
                            }
                        } else {
                            if (DebugConfig.Holder.INSTANCE.debug) {
                                AiLog.error("OcrProcessModeHelper", "decodeResult do not have Code");
                            }
                            helper.notifyFailed(300102, "json is Code!", true, true);
                            return;
                        }


                        //开始解析错误
                        if (ocrResult.has("IDCardInfo")) {
                            JSONObject idCardInfo = ocrResult.getJSONObject("IDCardInfo");
                            // A missing WarnCodes key and an empty array both count as a clean
                            // result, passed on with a null warn list.
                            if (!idCardInfo.has("WarnCodes")) {
                                helper.handleRecognizeResult(true, ocrResult.toString(), null);
                                return;
                            }
                            JSONArray warnCodesJa = idCardInfo.getJSONArray("WarnCodes");

                            if (warnCodesJa.length() <= 0) {
                                helper.handleRecognizeResult(true, ocrResult.toString(), null);
                                return;
                            }

                            // All warn codes are copied in order. getWarnMessage checks the first
                            // code for the -999 marker and every code against its listed set.
                            List<Integer> warnCodes = new ArrayList<>();
                            for (int i = 0; i < warnCodesJa.length(); i++) {
                                warnCodes.add(warnCodesJa.getInt(i));
                            }

                            helper.handleRecognizeResult(true, ocrResult.toString(), warnCodes);

                        }
                    }
                }

            } else {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error("OcrProcessModeHelper", "decodeResult do not have ErrorCode");
                }
                helper.notifyFailed(300102, "json is ErrorCode!", true, false);

            }

        } catch (JSONException e) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("OcrProcessModeHelper", "get! decodeResult" + e.getMessage());
            }
            helper.notifyFailed(300102, "json is error!", true, false);
        }
    }

    /**
     * Once warnCount reaches the configured retry limit, the exit dialog is shown instead of
     * another retry. With a limit of 2, the first two warnings give retries (count 1, then 2) and
     * the third shows the exit dialog; a limit of 0 exits on the first warning. The text shows
     * getOcrWarnExitTime in whole seconds, so 3500 prints as 3.
     */
    public final void handleWarn(String resultStr) {
        if (warnCount >= startConfig.getWarnRetryTimes()) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.debug("OcrProcessModeHelper", "get! warnCount to many!");
            }
            long time = startConfig.getOcrWarnExitTime();
            showWarnDialog(getString(R.string.txy_ocr_try_times_error_info) + (time / 1000) + getString(R.string.txy_ocr_try_times_error_info_2)
                    + getString(R.string.txy_ocr_try_times_error_info_3));
            return;
        }
        ++warnCount;

        showRetryWarn(resultStr);
    }

    /**
     * With isSuccess false nothing happens. Otherwise the result is stored for the current side
     * before any other check, so a warned result stays in place until resetEngine clears it.
     * States other than 1 and 2 stop right after that.
     */
    public final void handleRecognizeResult(boolean isSuccess, String resultStr, List<Integer> warnErrorCodeList) {
        if (isSuccess) {
            int doubleState = OcrSDKKitBase.getInstance().getCurrentDoubleState();
            if (doubleState == 1) {
                frontOcrResult = resultStr;
            }
            if (doubleState == 2) {
                backOcrResult = resultStr;
            }
            // 只处理正面和反面两种状态
            if (doubleState != 1 && doubleState != 2) {
                return;
            }
            // A non-empty warn message stops here. warnCount goes back to zero only on a clean
            // result, so warnings build up across retakes of one side and start again from zero
            // once that side passes.
            String warnMsg = getWarnMessage(doubleState, warnErrorCodeList);
            if (!TextUtils.isEmpty(warnMsg)) {
                handleWarn(warnMsg);
                return;
            }
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.debug("OcrProcessModeHelper", "CURRENT_FIRST_STATE Success!");
            }
            warnCount = 0;

            // Front side: if the back is not needed, the flow finishes. Otherwise the front result
            // is reported as unfinished, the tip text changes, the UI moves to the back step, and
            // the engine restarts after the delay given by getOcrIntervalTime.
            if (doubleState == 1) {
                if (!startConfig.isNeedBackSide()) {
                    //通知正面识别结果，并且SDK完成
                    notifySucceed(true);
                    return;
                }

                //通知正面识别结果，但是SDK没完成
                notifySucceed(false);

                OcrSDKKitBase.getInstance().updateTipsTxtAndColor(getString(R.string.txy_doubule_side_dialog_title), true, getColor(R.color.txy_white));
                OcrSDKKitBase.getInstance().ocrProcessModeToNextStepOnlyUI();
                OcrSDKKitBase.getInstance().postEventRunnable(new Runnable() {
                    @Override
                    public void run() {
                        OcrSDKKitBase.getInstance().realResetEngine();
                    }
                }, startConfig.getOcrIntervalTime());
            }

            // A clean back-side result always finishes the flow.
            if (doubleState == 2) {
                notifySucceed(true);
            }
        }
    }

    /**
     * 通知错误
     *
     * @param errorMsg 错误码字符串
     * @param describeLocale 默认错误描述
     * @param isCancel 是否关闭界面
     */
    public void failWithCode(String errorMsg, String describeLocale, boolean isCancel) {
        // Maps the SDK code string to a numeric code. Any string not listed, including an empty
        // one, gets 300110, and both permission variants share 100103. For example,
        // "OcrSdk.AutoModeTimeOut" gives 300109 together with its localized table text.
        int errorCode;
        switch (errorMsg) {
            case "OcrSdk.CallInitFirst":
                errorCode = 300101;
                break;
            case "OcrSdk.AuthLicenseError":
                errorCode = 300107;
                break;
            case "OcrSdk.ParamError":
                errorCode = 100100;
                break;
            case "FailedOperation.OcrFailed":
                errorCode = 300102;
                break;
            case "OcrSdk.UserCancelOcr":
                errorCode = 200101;
                break;
            case "OcrSdk.InnerOcrErrorClipError":
                errorCode = 300111;
                break;
            case "OcrSdk.PermissionError":
            case "OcrSdk.PermissionError_GoSetting":
                errorCode = 100103;
                break;
            case "OcrSdk.AutoModeTimeOut":
                errorCode = 300109;
                break;
            case "OcrSDK.CheckOcrType":
                errorCode = 300112;
                break;
            case "OcrSdk.WarnErrorManyTimes":
                errorCode = 300113;
                break;
            default:
                errorCode = 300110;
                break;
        }

        // The message is replaced by the table text when the code string has an entry.
        // notifyFailed is always called with isServer true here, so any captured images go along
        // with the error.
        describeLocale = getErrorMessage(errorMsg, describeLocale);

        notifyFailed(errorCode, describeLocale, isCancel, true);
    }

    /**
     * Looks for a context in this order: the SDK holder's current context, its app context, then
     * the held Activity. It returns null if none is found, and getString and getColor turn that
     * into "" and -2.
     */
    public final Resources getResources() {
        Context ctx = OcrSdkHolder.Instance.INSTANCE.getCurrentContext();
        if (ctx == null) {
            ctx = OcrSdkHolder.Instance.INSTANCE.getAppContext();
        }
        if (ctx == null) {
            if (activityRef != null) {
                ctx = activityRef.get();
            }
        }

        if (ctx == null) {
            return null;
        }
        Resources resources = ctx.getResources();
        return resources;
    }

    public String getString(int resId) {
        Resources resources = getResources();
        return resources == null ? "" : resources.getString(resId);
    }

    public int getColor(int resId) {
        Resources resources = getResources();
        return resources == null ? -2 : resources.getColor(resId);
    }

    /**
     * Resolves errorMsg through mMessage, checking contexts in the same order as getResources. An
     * unknown code returns describeLocale unchanged. Any exception, including one raised when no
     * context was found for a known code, is logged and also returns describeLocale.
     */
    public final String getErrorMessage(String errorMsg, String describeLocale) {
        try {
            Context ctx = OcrSdkHolder.Instance.INSTANCE.getCurrentContext();
            if (ctx == null) {
                ctx = OcrSdkHolder.Instance.INSTANCE.getAppContext();
            }

            if (ctx == null) {
                if (activityRef != null) {
                    ctx = activityRef.get();
                }
            }

            if (ctx == null) {
                ctx = null;
            }

            Integer resId = mMessage.get(errorMsg);
            if (resId == null) {
                return describeLocale;
            }

            return ctx.getString(resId);
        } catch (Exception ex) {
            DebugConfig.Holder.INSTANCE.error(ex.getMessage());
        }
        return describeLocale;
    }


    /**
     * 获取警告吐司
     *
     * @param doubleState
     * @param warnErrorCodeList
     */
    public final String getWarnMessage(int doubleState, List<Integer> warnErrorCodeList) {
        // Returns "" when warnings are disabled or the list is null or empty.
        // handleRecognizeResult treats "" as a clean result.
        if (!startConfig.isNeedWarn()) {
            return "";
        }

        if (warnErrorCodeList == null || warnErrorCodeList.size() == 0) {
            return "";
        }

        // -999 in first place is the card-side marker set by decodeResult. State 1 gets the
        // front-side text and any other state gets the back-side text.
        Integer errorCode = warnErrorCodeList.get(0);
        if (errorCode == -999) {
            if (doubleState == 1) {
                return getString(R.string.ocr_card_orientation_head_side);
            } else {
                return getString(R.string.ocr_card_orientation_badge_side);
            }
        }

        // A listed code anywhere in the list selects the first message. For example, [-9101,
        // -9103] matches on -9103, while [-9101] alone falls through to the second message.
        boolean isPS = false;
        for (Integer integer : warnErrorCodeList) {
            int[] psList = {-9102, -9108, -9103, -9104, -9106};

            for (int value : psList) {
                if (integer == value) {
                    isPS = true;
                    break;
                }
            }
        }

        if (isPS) {
            return getString(R.string.txy_ocr_error_warn_msg_ps);
        } else {
            return getString(R.string.txy_ocr_error_warn_msg_covered);
        }
    }

    /**
     * 返回onSuccess
     *
     * @param hasNextStep
     */
    public void notifySucceed(boolean hasNextStep) {
        // The success tip is shown for every side. hasNextStep true marks the whole flow finished
        // in the result, closes the UI, and drops the listener, so later callbacks reach no one.
        // false reports the front side and keeps the listener for the back. The result always
        // carries both sides' images and results, with empty strings for a side not yet captured.
        OcrSDKKitBase.getInstance().updateTipsTxtAndColor(getString(R.string.txy_ocr_mode_current_success), true, getColor(R.color.txy_ocr_pro_mode_success));
        if (listener != null) {
            OcrProcessModeResult ocrProcessModeResult = new OcrProcessModeResult();
            ocrProcessModeResult.setOcrToken(ocrToken);
            ocrProcessModeResult.setAllOcrFinish(hasNextStep);
            ocrProcessModeResult.setOcrImageBase64(frontImageBase64);
            ocrProcessModeResult.setOcrBackImageBase64(backImageBase64);
            ocrProcessModeResult.setOcrResult(frontOcrResult);
            ocrProcessModeResult.setOcrBackResult(backOcrResult);
            listener.onProcessSucceed(ocrProcessModeResult);
        }
        if (hasNextStep) {
            OcrSDKKitBase.getInstance().closeAllUi();
            listener = null;
        }
    }

    /**
     * The listener hears at most one failure because it is cleared right after the call. isServer
     * decides whether captured images go with the error. isCancel closes the UI even when no
     * listener was set.
     */
    public void notifyFailed(int code, String message, boolean isCancel, boolean isServer) {
        if (listener != null) {
            OcrProcessModeError ocrProcessModeError = new OcrProcessModeError();
            ocrProcessModeError.setErrorCode(code);
            ocrProcessModeError.setErrorMsg(message);
            ocrProcessModeError.setOcrToken(ocrToken);
            if (isServer) {
                ocrProcessModeError.setImageBase64(frontImageBase64);
                ocrProcessModeError.setImageBackBase64(backImageBase64);
            }
            listener.onProcessFailed(ocrProcessModeError);
            listener = null;
        } else {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("OcrProcessModeHelper", "mSdkOcrProcessModeListener is null");
            }
        }

        if (isCancel) {
            OcrSDKKitBase.getInstance().closeAllUi();
        }
    }

    /**
     * 显示alert弹窗
     *
     * @param desc
     */
    public final void showWarnDialog(String desc) {
        // With no current Activity, or with dialogs disabled, the message goes to the tip line and
        // the flow fails after getOcrWarnExitTime. Otherwise the exit dialog is built once per run
        // and then reused, because only resetData clears dialog.
        Activity activity = OcrSDKKitBase.getInstance().getCurrentActivity();
        if (activity == null || !startConfig.isShowWarnDialog()) {
            //判定失败退出
            OcrSDKKitBase.getInstance().updateTipsTxtAndColor(desc, true, getColor(R.color.txy_ocr_pro_mode_error));
            OcrSDKKitBase.getInstance().postEventRunnable(new Runnable() {
                @Override
                public void run() {
                    failWithCode("OcrSdk.WarnErrorManyTimes", "OcrSdk.WarnErrorManyTimes", true);
                }
            }, startConfig.getOcrWarnExitTime());
            return;
        }

        if (dialog == null) {
            CustomConfigUi customConfigUi = OcrSdkHolder.Instance.INSTANCE.customConfigUi;
            boolean isLandscape = customConfigUi == null ? false : customConfigUi.isLandscape();

            String title = getString(R.string.txy_ocr_mode_warn_dialog_title);
            String quit = getString(R.string.txy_ocr_mode_warn_dialog_title_exit);
            // The same quit text is passed for both button labels. onOtherClick only logs, and
            // onExitClick ends the flow.
            dialog = OcrDialogHelper.createCommonDialog(activity, title, desc, quit, quit, isLandscape, true, true, view -> onOtherClick(view),
                    view -> onExitClick(view));
        }

        OcrSDKKitBase.getInstance().showDialogInMainThread(dialog);

        // Auto-exit: if the exit button has not been pressed when the delay runs, this dismisses
        // the dialog and fails with the too-many-warnings code, 300113. Pressing exit sets isClick
        // first, so this timer then does nothing.
        OcrSDKKitBase.getInstance().postEventRunnable(new Runnable() {
            @Override
            public void run() {
                if (!isClick) {
                    OcrSDKKitBase.getInstance().localDialogDismiss(dialog);
                    failWithCode("OcrSdk.WarnErrorManyTimes", "OcrSdk.WarnErrorManyTimes", true);
                }
            }
        }, startConfig.getOcrWarnExitTime());

    }

    public final void showRetryWarn(String desc) {
        Activity currentActivity = OcrSDKKitBase.getInstance().getCurrentActivity();
        //失败
        if (currentActivity == null || !startConfig.isShowWarnDialog()) {
            OcrSDKKitBase.getInstance().updateTipsTxtAndColor(desc, true, getColor(R.color.txy_ocr_pro_mode_warn));
            OcrSDKKitBase.getInstance().postEventRunnable(new Runnable() {
                @Override
                public void run() {
                    resetEngine();
                }
            }, startConfig.getOcrIntervalTime());
        } else {
            // Built once per run and then reused. Its text is set on every show, so a new warning
            // replaces the previous one.
            if (warnDialog == null) {
                CustomConfigUi customConfigUi = OcrSdkHolder.Instance.INSTANCE.customConfigUi;
                boolean isLandscape = customConfigUi == null ? false : customConfigUi.isLandscape();

                String title = getString(R.string.txy_ocr_mode_warn_dialog_title);
                String retry = getString(R.string.txy_ocr_mode_warn_dialog_retry);
                String quit = getString(R.string.txy_ocr_mode_warn_dialog_retry_exit);
                warnDialog = OcrDialogHelper.createCommonDialog(currentActivity, title, desc, quit, retry, isLandscape, false, false, view -> onCancelClick(view),
                        view -> onRightClick(view));
            }

            CommonDialogView commonDialogView = warnDialog.dialogView;
            if (commonDialogView != null) {
                commonDialogView.setContextText(desc);
            }
            OcrSDKKitBase.getInstance().showDialogInMainThread(warnDialog);
        }
    }


    /**
     * 重置数据
     */
    public final synchronized void resetData() {
        // resetData and resetEngine are both synchronized, so the two never run their field writes
        // at the same time. dialog and warnDialog are dropped here, so the next warning builds
        // fresh dialogs for the current Activity.
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrProcessModeHelper", "get! resetData");
        }
        warnCount = 0;
        ocrToken = "";
        frontOcrResult = "";
        backOcrResult = "";
        frontImageBase64 = "";
        backImageBase64 = "";
        isClick = false;
        dialog = null;
        warnDialog = null;
    }

    /**
     * 重置input
     */
    public final synchronized void resetEngine() {

        // Clears only the current side's result and image, so a retake does not report stale data.
        // The other side's data is kept.
        int ocrType = OcrSDKKitBase.getInstance().getCurrentDoubleState();

        if (ocrType == 1) {
            frontOcrResult = "";
            frontImageBase64 = "";
        }

        if (ocrType == 2) {
            backOcrResult = "";
            backImageBase64 = "";
        }

        OcrSDKKitBase.getInstance().realResetEngine();
    }

    /**
     * 点击左侧按钮
     */
    public void onCancelClick(View view) {
        // Left button of the retry dialog: dismisses it and fails with user-cancel, code 200101,
        // which closes the UI. The text passed here is replaced by the table entry for
        // "OcrSdk.UserCancelOcr" when a context is available.
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrProcessModeHelper", "click left!");
        }
        OcrSDKKitBase.getInstance().localDialogDismiss(warnDialog);
        failWithCode("OcrSdk.UserCancelOcr", InstanceHolder.instance.getString(R.string.txt_user_cancel_ocr), true);
    }

    /**
     * 点击右侧按钮
     */
    private void onRightClick(View view) {
        // Retry: dismisses the dialog, clears the current side, and restarts the engine. warnCount
        // is kept, so repeated retries still move toward the exit limit.
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrProcessModeHelper", "click right!");
        }
        OcrSDKKitBase.getInstance().localDialogDismiss(warnDialog);
        resetEngine();
    }

    private void onExitClick(View view) {
        // isClick is set before anything else, so the pending auto-exit in showWarnDialog skips
        // its own dismissal and failure.
        isClick = true;
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrProcessModeHelper", "click exit!");
        }
        OcrSDKKitBase.getInstance().localDialogDismiss(dialog);


        failWithCode("OcrSdk.WarnErrorManyTimes", "OcrSdk.WarnErrorManyTimes", true);
    }

    public static void onOtherClick(View view) {
        //仅打印日志
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrProcessModeHelper", "click other!");
        }
    }
}
