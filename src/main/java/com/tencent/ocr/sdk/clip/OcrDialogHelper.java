/*
 * Static helpers for the OCR flow: they build the reminder, loading and progress dialogs, map the
 * current OcrType to titles, card codes, regions and JSON request bodies, and sign HTTPS POST
 * requests with the TC3-HMAC-SHA256 scheme. Most helpers read shared state from the
 * OcrSdkHolder.Instance.INSTANCE singleton, mainly its sdkConfig, ocrType, callback and cached
 * host set. For a request, buildAuthHeaders first turns the image and options from buildConfigMap
 * into a JSON body. getSignedHeaders or buildHostSignedHeaders then hash that exact body into the
 * signature, so the body must be final before headers are built. sendSignedRequest joins host
 * signing with dispatch through TXCHttp, and checkHostReachable records hosts that resolve in the
 * holder's reachableHosts set.
 */
package com.tencent.ocr.sdk.clip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.could.component.common.ai.eventreport.entry.NetWorkParam;
import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.could.component.common.ai.net.HttpMethod;
import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.could.component.common.ai.net.TXCHttp;
import com.tencent.ocr.sdk.base.R;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.OcrCallback;
import com.tencent.ocr.sdk.common.OcrSdkHolder;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrSDKKitBase;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.component.CommonDialog;
import com.tencent.ocr.sdk.component.CommonDialogView;
import com.tencent.ocr.sdk.component.LoadingView;
import com.tencent.ocr.sdk.component.OcrProgressDialog;
import com.tencent.ocr.sdk.entity.IdCard;
import com.tencent.ocr.sdk.net.HostResolver;
import com.tencent.ocr.sdk.net.OcrNetException;
import com.tencent.ocr.sdk.utils.LoadingConfig;
import com.tencent.ocr.sdk.utils.DebugConfig;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringConcatUtil;

/**
 * Holds no state of its own; the request helpers dereference the holder's sdkConfig and OcrType
 * without null checks, so the holder must be set up before they run.
 */
public class OcrDialogHelper {
    /**
     * Appends the localized identify suffix to the card name from getOcrTypeTip. A null context
     * returns an empty string before getOcrTypeTip is reached, while a null ocrType only drops the
     * card-name prefix.
     */
    public static String buildIdentifyTitle(Context context, OcrType ocrType) {
        if (context == null) {
            return "";
        }
        return new StringBuilder(getOcrTypeTip(context, ocrType))
                .append(context.getString(R.string.txy_ocr_txt_identify))
                .toString();
    }

    /**
     * Wraps the message in a SpannableString and delegates. A null message stays null, and that
     * skips both the body text and the whole custom-config styling block in
     * createCommonDialogWithSpanned.
     */
    public static CommonDialog createCommonDialog(Activity activity, String message, String title, String leftButtonText, String rightButtonText, boolean isLandscape, boolean isSingleButton, boolean isCloseBtnReverse, View.OnClickListener leftBtnClickListener, View.OnClickListener rightBtnClickListener) {
        SpannableString spannableText = null;
        if (message != null) {
            spannableText = new SpannableString(message);
        }
        return createCommonDialogWithSpanned(activity, spannableText, title, leftButtonText, rightButtonText, isLandscape, isSingleButton, isCloseBtnReverse, leftBtnClickListener, rightBtnClickListener);
    }

    public static CommonDialog createCommonDialogWithSpanned(Activity activity, Spanned spannableText, String title, String leftButtonText, String rightButtonText, boolean isLandscape, boolean isSingleButton, boolean isCloseBtnReverse, View.OnClickListener leftBtnClickListener, View.OnClickListener rightBtnClickListener) {
        // When the activity is embedded in a parent, the dialog and its view are built on the
        // parent's context, while setOwnerActivity below still receives the given activity.
        Context finalContext = activity.getParent() != null ? activity.getParent() : activity;
        CustomConfigUi configUi = OcrSdkHolder.Instance.INSTANCE.customConfigUi;
        int style = R.style.SDKDialog;

        // A style value of -2 from the custom config means no custom theme, so the SDK's SDKDialog
        // style is kept.
        if (configUi != null && configUi.getRemindDialogCommonStyle() != -2) {
            style = configUi.getRemindDialogCommonStyle();
        }
        CommonDialog commonDialog = new CommonDialog(finalContext, style);
        final CommonDialogView commonView = new CommonDialogView(finalContext, null);
        // The title row is forced visible here; only the custom-config block further down passes a
        // separate title visibility flag.
        commonView.titleText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            commonView.titleText.setText(title);
        }
        if (!TextUtils.isEmpty(spannableText)) {
            commonView.contextText.setText(spannableText);
        }
        // An empty label hides that button, so passing null for one label already gives a
        // one-button layout without isSingleButton.
        if (!TextUtils.isEmpty(leftButtonText)) {
            commonView.leftButton.setText(leftButtonText);
        } else {
            commonView.leftButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightButtonText)) {
            commonView.rightButton.setText(rightButtonText);
        } else {
            commonView.rightButton.setVisibility(View.GONE);
        }
        // Caps the dialog at 500 dp in pixels, rounded, e.g. density 3.0 gives 3.0*500+0.5 =
        // 1500.5, truncated to 1500 px.
        int maxHeight = (int) (finalContext.getResources().getDisplayMetrics().density * 500.0f + 0.5f);
        commonView.setMaxHeight(maxHeight);
        commonView.setLeftButtonListener(leftBtnClickListener);
        commonView.setRightButtonListener(rightBtnClickListener);
        // Runs after the label checks and overrides their visibility: isCloseBtnReverse keeps only
        // the right button, otherwise only the left one, even if that button's label was empty.
        if (isSingleButton) {
            View rightButton = commonView.rightButton;
            View leftButton = commonView.leftButton;
            if (isCloseBtnReverse) {
                if (rightButton != null) {
                    rightButton.setVisibility(View.VISIBLE);
                }
                if (leftButton != null) {
                    leftButton.setVisibility(View.GONE);
                }
            } else {
                if (rightButton != null) {
                    rightButton.setVisibility(View.GONE);
                }
                if (leftButton != null) {
                    leftButton.setVisibility(View.VISIBLE);
                }
            }
        }
        if (configUi != null) {
            commonView.setCommonBgLayoutColor(configUi.getRemindDialogCommonBgColor());
        }
        // Applies only when a message was given and a custom config exists; the config's text,
        // colors, size and button labels then replace what the caller passed in above.
        if (spannableText != null && configUi != null) {
            commonView.setContextText(configUi.getRemindDialogText());
            commonView.setContextTextColor(configUi.getRemindDialogTextColor());
            commonView.setContextTextSize(configUi.getRemindDialogTextSize());
            commonView.setShowTitle(configUi.isRemindDialogShowTitle());
            commonView.setLeftTextColor(configUi.getRemindDialogCancelColor());
            commonView.setRightTextColor(configUi.getRemindDialogConfirmColor());
            boolean changeBtn = configUi.isRemindDialogChangeModeTextOnLeft();
            TextView rightButton = commonView.rightButton;
            if (rightButton != null && commonView.leftButton != null) {
                // The colors are read back after the two setters above ran, so swapping them here
                // keeps each color with its text when confirm moves to the left below.
                if (changeBtn) {
                    int rightBtnTextColor = rightButton.getCurrentTextColor();
                    int leftBtnTextColor = commonView.leftButton.getCurrentTextColor();
                    commonView.rightButton.setTextColor(leftBtnTextColor);
                    commonView.leftButton.setTextColor(rightBtnTextColor);
                }
            } else {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error("CommonDialogView", "rightBtn or leftBtn is null");
                }
            }
            // In change mode confirm text goes on the left and cancel on the right; otherwise
            // cancel stays on the left.
            if (configUi.isRemindDialogChangeModeTextOnLeft()) {
                commonView.setLeftText(configUi.getRemindDialogConfirmText());
                commonView.setRightText(configUi.getRemindDialogCancelText());
            } else {
                commonView.setLeftText(configUi.getRemindDialogCancelText());
                commonView.setRightText(configUi.getRemindDialogConfirmText());
            }
        }
        if (isLandscape) {
            WindowManager wm = (WindowManager) finalContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                // 横屏显示
                DisplayMetrics displayMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(displayMetrics);
                // In landscape the content takes half the display width, e.g. a 2400 px wide
                // display gives 1200 px; without a WindowManager it falls back to wrap-content.
                int width = (int) (displayMetrics.widthPixels * 0.5f);
                commonDialog.addContentView(commonView, new ViewGroup.LayoutParams(width,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                commonDialog.addContentView(commonView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            commonDialog.addContentView(commonView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        commonDialog.setOwnerActivity(activity);
        // The back key cannot dismiss this dialog, so the caller's button listeners have to handle
        // closing it.
        commonDialog.setCancelable(false);
        commonDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commonDialog.dialogView = commonView;
        return commonDialog;
    }

    // 识别类型标题
    public static String getOcrTypeTip(Context context, OcrType ocrType) {
        // A null type returns an empty string, but the context is not checked here, so callers
        // must pass a non-null one. Types that share a document, such as both ID card sides or
        // both driver license sides, map to one string, and any type not listed falls back to the
        // generic card tip.
        if (ocrType == null) {
            return "";
        }
        if (ocrType == OcrType.IDCardOCR_FRONT || ocrType == OcrType.IDCardOCR_BACK) {
            return context.getString(R.string.txy_ocr_tip_id_card);
        } else if (ocrType == OcrType.BankCardOCR) {
            return context.getString(R.string.txy_ocr_tip_bank_card);
        } else if (ocrType == OcrType.VinOCR) {
            return context.getString(R.string.txy_ocr_tip_car_vin);
        } else if (ocrType == OcrType.BusinessCardOCR) {
            return context.getString(R.string.txy_ocr_tip_business_card);
        } else if (ocrType == OcrType.IDCardOCR_HK03) {
            return context.getString(R.string.txy_ocr_hk_idcard_03);
        } else if (ocrType == OcrType.IDCardOCR_HK18) {
            return context.getString(R.string.txy_ocr_hk_idcard_18);
        } else if (ocrType == OcrType.Exit_Entry_HK_Macao_Card) {
            return context.getString(R.string.txy_ocr_exit_entry_hk_macao_card);
        } else if (ocrType == OcrType.LicensePlateOCR) {
            return context.getString(R.string.txy_ocr_tip_car_card);
        } else if (ocrType == OcrType.DriverLicenseOCR_FRONT || ocrType == OcrType.DriverLicenseOCR_BACK) {
            return context.getString(R.string.txy_ocr_tip_driver_license);
        } else if (ocrType == OcrType.VehicleLicenseOCR_FRONT || ocrType == OcrType.VehicleLicenseOCR_BACK) {
            return context.getString(R.string.txy_ocr_tip_vehicle_license);
        } else if (ocrType == OcrType.MLID_PASSPORT) {
            return context.getString(R.string.txy_ocr_mlid_passport);
        } else if (ocrType == OcrType.IDCardOCR_INDONESIA) {
            return context.getString(R.string.txy_ocr_indonesia_idcard);
        } else if (ocrType == OcrType.IDCardOCR_ML) {
            return context.getString(R.string.txy_ocr_malaysia_idcard);
        } else if (ocrType == OcrType.DriverLicenseOCR_PHI) {
            return context.getString(R.string.txy_ocr_phi_driver_license);
        } else if (ocrType == OcrType.VoteID_PHI) {
            return context.getString(R.string.txy_ocr_phi_voteid);
        } else if (ocrType == OcrType.TinID_PHI) {
            return context.getString(R.string.txy_ocr_phi_tinid);
        } else if (ocrType == OcrType.SSSID_PHI) {
            return context.getString(R.string.txy_ocr_phi_sssid);
        } else if (ocrType == OcrType.UMID_PHI) {
            return context.getString(R.string.txy_ocr_phi_umid);
        } else if (ocrType == OcrType.IDCardOCR_TH){
            return context.getString(R.string.txy_ocr_thailand_idcard);
        } else if (ocrType == OcrType.IDCardOCR_KOREA){
            return context.getString(R.string.txy_ocr_korea_idcard);
        } else if (ocrType == OcrType.DriverLicenseOCR_KOREA) {
            return context.getString(R.string.txy_ocr_korea_driver_license);
        } else if (ocrType == OcrType.DriverLicenseOCR_INDONESIA) {
            return context.getString(R.string.txy_ocr_indonesia_driver_license);
        } else if (ocrType == OcrType.DriverLicenseOCR_THAI) {
            return context.getString(R.string.txy_ocr_thai_driver_license);
        } else if (ocrType == OcrType.DriverLicenseOCR_ML) {
            return context.getString(R.string.txy_ocr_ml_driver_license);
        } else if (ocrType == OcrType.IDCardOCR_SINGAPORE) {
            return context.getString(R.string.txy_ocr_singapore_idcard);
        } else if (ocrType == OcrType.DriverLicenseOCR_SINGAPORE) {
            return context.getString(R.string.txy_ocr_singapore_driver_license);
        }else if (ocrType == OcrType.IDCardOCR_JAPAN) {
            return context.getString(R.string.txy_ocr_japan_idcard);
        }else if (ocrType == OcrType.DriverLicenseOCR_JAPAN) {
            return context.getString(R.string.txy_ocr_japan_driver_license);
        }  else if (ocrType == OcrType.IDCardOCR_MACAU) {
            return context.getString(R.string.txy_ocr_macau_idcard);
        } else if (ocrType == OcrType.IDCardOCR_TAIWAN) {
            return context.getString(R.string.txy_ocr_taiwan_idcard);
        } else if (ocrType == OcrType.PinkCard_THAI) {
            return context.getString(R.string.txy_ocr_thai_pinkcard);
        } else {
            return context.getString(R.string.txy_ocr_tip_card);
        }
    }

    public static void sendSignedRequest(String requestData, String action, String host, IJsonDataListener listener) {
        String url = StringConcatUtil.concat("https://", host);
        try {
            HashMap<String, String> headers = buildHostSignedHeaders(requestData, action, host);
            NetWorkParam param = NetWorkParam.NetWorkParamBuilder
                    .newBuilder()
                    .setUrl(url)
                    .setHttpMethod(HttpMethod.POST)
                    .setRequestData(requestData)
                    .setGzip(false)
                    .setRequestHeaders(headers)
                    .setRetryTimes(1)
                    .createNetWorkParam();
            TXCHttp.sendRequest(param, listener);
        } catch (Exception e) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("NetWorkManager", "createAsynNetHeader error: "
                        + e.getLocalizedMessage());
            }
            if (listener != null) {
                listener.onFailed("createAsynNetHeader error!");
            }
        }
    }

    /**
     * Returns the raw HMAC-SHA256 of the message's UTF-8 bytes under key. The signing code chains
     * calls so that each output becomes the key for the next.
     */
    public static byte[] hmacSha256(byte[] key, String msg)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException {
        Mac mac256 = Mac.getInstance("HmacSHA256");
        mac256.init(new SecretKeySpec(key, mac256.getAlgorithm()));
        return mac256.doFinal(msg.getBytes("UTF-8"));
    }

    /**
     * Writes each byte as two lowercase hex digits. Masking with 0xFF turns a negative byte such
     * as -1 into 255, so it prints as ff rather than a sign-extended ffffffff.
     */
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte datum : b) {
            sb.append(String.format("%02x", datum & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Builds TC3-HMAC-SHA256 headers for any host, with credentials taken from the holder's
     * sdkConfig. Unlike buildSignedHeaders, the host and service vary, the API version is
     * 2018-03-01, and the region comes from the current OcrType.
     */
    public static HashMap<String, String> buildHostSignedHeaders(String payload, String action, String host)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException {
        // One reading in seconds; it is both signed and sent as X-TC-Timestamp, and its UTC date
        // scopes the credential, so all three must come from this single value.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        OcrSdkHolder ocrSdkWrapper = OcrSdkHolder.Instance.INSTANCE;
        String tempToken = ocrSdkWrapper.sdkConfig.getTempToken();
        String secretId = ocrSdkWrapper.sdkConfig.getSecretId();
        String secretKey = ocrSdkWrapper.sdkConfig.getSecretKey();
        // Lists exactly the two headers named in SignedHeaders=content-type;host, each as a
        // lowercase name:value line ending in a newline.
        String canonicalHeaders = StringConcatUtil.concat("content-type:application/json; charset=utf-8\nhost:", host, "\n");
        // The canonical request is POST, the path /, an empty query, the headers, a blank line,
        // the signed header names and then the hex SHA-256 of the body, so changing the payload
        // after signing invalidates the signature.
        String canonicalRequest = StringConcatUtil.concat("POST\n/\n\n", canonicalHeaders, "\ncontent-type;host\n",
                sha256Hex(payload));
        String algorithm = "TC3-HMAC-SHA256";
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Appending 000 turns seconds back into milliseconds for Date, e.g. 1234 becomes 1234000.
        // Formatting in UTC keeps the credential date independent of the device time zone.
        String date = sdf.format(new Date(Long.valueOf(timestamp + "000")));
        // The service is the host's first dot-separated label, e.g. ocr.tencentcloudapi.com signs
        // as ocr; a host without dots uses the whole string.
        String service = host.split("\\.")[0];
        String credentialScope = date + "/" + service + "/tc3_request";
        String hashedCanonicalRequest = sha256Hex(canonicalRequest);
        String stringToSign = StringConcatUtil.newBuilder(algorithm + "\n", timestamp, "\n", credentialScope, "\n")
                .append(hashedCanonicalRequest)
                .toString();
        // Key derivation runs in a fixed order: TC3 plus the secret key keys the date, that result
        // keys the service, then the literal tc3_request, and the final key signs stringToSign.
        byte[] secretDate = hmacSha256(StringConcatUtil.concat("TC3", secretKey).getBytes(StandardCharsets.UTF_8), date);
        byte[] secretService = hmacSha256(secretDate, service);
        byte[] secretSigning = hmacSha256(secretService, "tc3_request");
        byte[] signatureBytes = hmacSha256(secretSigning, stringToSign);
        String signature = toHexString(signatureBytes).toLowerCase();
        String authorization = StringConcatUtil.newBuilder(algorithm + " Credential=", secretId, "/", credentialScope, ", SignedHeaders=content-type;host, Signature=")
                .append(signature)
                .toString();
        String version = "2018-03-01";
        // 按当前识别类型的序号选择地域
        int ordinal = OcrSdkHolder.Instance.INSTANCE.ocrType.ordinal();
        // Ordinals 5 and 6 sign for ap-hongkong, 18 and 28 for ap-jakarta, and any other ordinal
        // for ap-singapore. These values follow OcrType declaration order, so reordering the enum
        // changes the region.
        String region = ordinal != 5 && ordinal != 6
                ? (ordinal != 18 && ordinal != 28 ? "ap-singapore" : "ap-jakarta")
                : "ap-hongkong";
        HashMap<String, String> headers = new HashMap<>();
        // The temporary token header is added only for a non-empty token; otherwise only secretId
        // and secretKey authenticate the request.
        if (tempToken != null && !tempToken.isEmpty()) {
            headers.put("X-TC-Token", tempToken);
        }
        headers.put("Authorization", authorization);
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Host", host);
        headers.put("X-TC-Action", action);
        headers.put("X-TC-Timestamp", timestamp);
        headers.put("X-TC-Version", version);
        headers.put("X-TC-Region", region);
        headers.put("X-TC-RequestClient", "ANDROID_SDK_" + OcrSDKKit.getInstance().getVersion());
        return headers;
    }

    /**
     * With a null context the cancellation is still reported, just with an empty message.
     */
    public static void cancelOcr(Context context) {
        String message;
        if (context != null) {
            message = context.getResources().getString(R.string.txt_user_cancel_ocr);
        } else {
            message = "";
        }
        OcrSdkHolder ocrSdkAuthWrapper = OcrSdkHolder.Instance.INSTANCE;
        // The stored callback must be an OcrSDKKit.CallbackAdapter, or the cast below throws
        // ClassCastException.
        OcrCallback cancelCallback = ocrSdkAuthWrapper.resultCallback;
        if (cancelCallback != null) {
            ((OcrSDKKit.CallbackAdapter) cancelCallback).onError("OcrSdk.UserCancelOcr", message);
        }
        // Reports the same code and message on the double-side path as well. release runs last,
        // after the callback has been read from the holder.
        OcrSDKKitBase.getInstance().onDoubleSideError("OcrSdk.UserCancelOcr", message);
        ocrSdkAuthWrapper.release();
    }

    /**
     * Maps OcrType ordinals to numeric card codes, e.g. ordinal 10 gives 1 like ordinal 0, 28 and
     * 29 give 5 like 7 and 9, and any unlisted ordinal gives 0. A null type throws
     * NullPointerException at ordinal().
     */
    public static int getCardTypeCode(OcrType m_ocrType) {
        switch (m_ocrType.ordinal()) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 5:
                return 3;
            case 6:
                return 4;
            case 7:
            case 9:
                return 5;
            case 10:
                return 1;
            case 18:
            case 19:
                return 6;
            case 25:
                return 7;
            case 35:
                return 9;
            case 28:
            case 29:
                return 5;
            case 30:
                return 4;
            default:
                return 0;
        }
    }

    public static Dialog createLoadingDialog(Activity activity, LoadingConfig displayConfig, DialogInterface.OnCancelListener cancelListener) {
        // Returns null for a missing or finishing activity, so callers must check the result
        // before showing it.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // An embedded activity's parent supplies the dialog's context, while the owner stays the
        // given activity.
        Activity dialogActivity = activity.getParent() == null ? activity : activity.getParent();
        Dialog loadingDialog = new Dialog(dialogActivity, R.style.SDKDialog);
        // Without a listener the dialog cannot be cancelled; with one, cancelling it, for example
        // by the back key, calls the listener.
        if (cancelListener == null) {
            loadingDialog.setCancelable(false);
        } else {
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(cancelListener);
        }
        LoadingView loadingView = new LoadingView(dialogActivity);
        // displayConfig is used without a null check, so it must not be null.
        loadingView.setLoadingText(displayConfig.loadingText);
        loadingDialog.addContentView(loadingView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        loadingDialog.setOwnerActivity(activity);
        return loadingDialog;
    }

    public static OcrProgressDialog createProgressDialog(Activity activity, int max, DialogInterface.OnCancelListener cancelListener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // Unlike createLoadingDialog, this replaces the activity variable itself, so the parent
        // supplies the window manager used for sizing.
        if (activity.getParent() != null) {
            activity = activity.getParent();
        }
        OcrProgressDialog progressDialog = new OcrProgressDialog(activity, cancelListener);
        progressDialog.setMax(max);
        WindowManager wm = activity.getWindowManager();
        if (wm == null) {
            return progressDialog;
        } else {
            Display dis = wm.getDefaultDisplay();
            Point point = new Point();
            dis.getSize(point);
            Window dialogWindow = progressDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Sizes the window from the display size, 16% of the height and 63% of the width, e.g.
            // 1080x2400 px gives 680 px wide by 384 px tall.
            lp.height = (int) (point.y * 0.16f);
            lp.width = (int) (point.x * 0.63f);
            dialogWindow.setAttributes(lp);
            return progressDialog;
        }
    }

    /**
     * Treats a host as reachable when HostResolver produces an address within five seconds. A host
     * that resolves once is cached in the holder's set, and nothing here removes it, so later
     * calls return true without a lookup.
     */
    public static boolean checkHostReachable(String host) {
        boolean isReachabled;
        OcrSdkHolder ocrSdkWrapper = OcrSdkHolder.Instance.INSTANCE;
        if (ocrSdkWrapper.reachableHosts != null && ocrSdkWrapper.reachableHosts.contains(host)) {
            Log.e("NetWorkManager", "get host in cache ! " + host);
            return true;
        }
        try {
            HostResolver t = new HostResolver(host);
            Thread runnable = new Thread(t);
            runnable.start();
            // Waits at most 5000 ms; a slower lookup keeps running on its own thread, but this
            // call reads whatever address is set at that moment.
            runnable.join(5 * 1000);
            InetAddress mInetAddress;
            synchronized (t) {
                mInetAddress = t.address;
            }
            if (mInetAddress != null) {
                isReachabled = true;
                // Creating and filling the set under the OcrSdkHolder class lock stops two threads
                // from creating separate sets or adding to the HashSet at the same time.
                synchronized (OcrSdkHolder.class) {
                    if (ocrSdkWrapper.reachableHosts == null){
                        ocrSdkWrapper.reachableHosts = new HashSet<String>();
                    }
                    ocrSdkWrapper.reachableHosts.add(host);
                }
            }else {
                isReachabled = false;
            }
        } catch (Exception e) {
            isReachabled = false;
        }
        return isReachabled;
    }

    /**
     * Compares by identity in a linear scan; a null source or array returns false, and a null
     * array element never matches.
     */
    public static boolean containsType(OcrType src, OcrType[] dist) {
        if (src == null || dist == null) {
            return false;
        }
        for (OcrType ocrType : dist) {
            if (src == ocrType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Euclidean distance, e.g. (0,0) to (3,4) gives 5.0; the squares are added as int before the
     * square root is taken.
     */
    public static double distance(Point start, Point end) {
        int a = start.x - end.x;
        int b = start.y - end.y;
        return Math.sqrt((double) (a * a + b * b));
    }

    /**
     * 构建鉴权
     */
    public static HashMap<String, String> buildSignedHeaders(String payload, String secretId, String secretKey, String tempToken, String action, String version, String region)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException {
        // Uses the same TC3 steps as buildHostSignedHeaders, but with the fixed host
        // ocr.tencentcloudapi.com and service ocr. Credentials, token, API version and region are
        // passed in rather than read from the holder.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = sdf.format(new Date(Long.parseLong(timestamp + "000")));
        // The host inside the canonical headers is hard-coded and must match the Host header set
        // below, or the server computes a different signature.
        String canonicalRequest = StringConcatUtil.concat(
                "POST\n/\n\ncontent-type:application/json; charset=utf-8\nhost:ocr.tencentcloudapi.com\n\ncontent-type;host\n",
                sha256Hex(payload));
        String algorithm = "TC3-HMAC-SHA256";
        String service = "ocr";
        String credentialScope = StringConcatUtil.concat(date, "/ocr/tc3_request");
        String hashedCanonicalRequest = sha256Hex(canonicalRequest);
        String stringToSign = StringConcatUtil.newBuilder(algorithm + "\n", timestamp, "\n", credentialScope, "\n")
                .append(hashedCanonicalRequest)
                .toString();
        // The date key, then the service key, then the tc3_request key are derived in turn; the
        // last one signs stringToSign.
        byte[] secretDate = hmacSha256(("TC3" + secretKey).getBytes("UTF-8"), date);
        byte[] secretService = hmacSha256(secretDate, service);
        byte[] secretSigning = hmacSha256(secretService, "tc3_request");
        byte[] signatureBytes = hmacSha256(secretSigning, stringToSign);
        // toHexString already gives lowercase digits, which the signature needs.
        String signature = toHexString(signatureBytes);
        String authorization = StringConcatUtil.newBuilder(algorithm + " Credential=", secretId, "/", credentialScope, ", SignedHeaders=content-type;host, Signature=")
                .append(signature)
                .toString();
        String token = tempToken;
        HashMap<String, String> headers = new HashMap<>();
        if (token != null && !token.isEmpty()) {
            headers.put("X-TC-Token", token);
        }
        headers.put("Authorization", authorization);
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Host", "ocr.tencentcloudapi.com");
        headers.put("X-TC-Action", action);
        headers.put("X-TC-Timestamp", timestamp);
        headers.put("X-TC-Version", version);
        headers.put("X-TC-Region", region);
        // The client tag is ANDROID_SDK_ followed by the version string from OcrSDKKit.
        headers.put("X-TC-RequestClient", "ANDROID_SDK_" + OcrSDKKit.getInstance().getVersion());
        return headers;
    }

    /**
     * 构建识别请求的 JSON 数据
     */
    public static String buildAuthHeaders(String imageBase64, String backImageBase64) throws OcrNetException {
        // Builds the JSON request body by string concatenation: the Base64 image plus fields
        // chosen by the current OcrType ordinal, using options from buildConfigMap. The image
        // strings are inserted as they are. Any exception is logged in debug builds and turned
        // into OcrNetException.
        try {
            OcrSdkHolder ocrSdkWrapper = OcrSdkHolder.Instance.INSTANCE;
            // configMap is keyed by the sdkConfig's type string, while the switch below uses the
            // holder's OcrType enum; both come from the same holder.
            HashMap<String, String> configMap = buildConfigMap(ocrSdkWrapper.sdkConfig.getOcrType());
            OcrType ocrType = OcrSdkHolder.Instance.INSTANCE.getOcrType();
            int ordinal = ocrType.ordinal();
            // Ordinal 35 is handled first. Without a back image it asks for the portrait through a
            // Config string, {"ImageBase64":"..","Config":"{\"RetImage\":\"portrait\"}"}; with a
            // back image it sends both images and no Config.
            if (ordinal == 35) {
                if (TextUtils.isEmpty(backImageBase64)) {
                    return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"" + ", \"Config\":\"{\\\"RetImage\\\":\\\"portrait\\\"}\"" + "}";
                }
                return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"" + ", \"BackImageBase64\":\"" + backImageBase64 + "\"" + "}";
            }
            String configStr = "";
            String cardSide = "FRONT";
            switch (ordinal) {
                case 0:
                case 1: {
                    // Each entry is appended as ,\"key\":value with escaped quotes, because Config
                    // travels as a JSON string, and substring(1) below drops the leading comma.
                    // Entries follow HashMap order. An empty map makes substring(1) throw, which
                    // ends as OcrNetException.
                    for (Map.Entry<String, String> entry : configMap.entrySet()) {
                        configStr = String.format("%s,\\\"%s\\\":%s", configStr, entry.getKey(), entry.getValue());
                    }
                    // In this branch any type other than IDCardOCR_FRONT sends CardSide BACK.
                    if (ocrType != OcrType.IDCardOCR_FRONT) {
                        cardSide = "BACK";
                    }
                    OcrSDKConfig ocrSDKConfig = OcrSdkHolder.Instance.INSTANCE.sdkConfig;
                    // EnableReflectDetail is added only when enabled, so the field is either true
                    // or absent.
                    if (ocrSDKConfig != null && ocrSDKConfig.isEnableReflectDetail()) {
                        return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"," + "\"CardSide\":" + "\"" + cardSide + "\"," + "\"Config\":" + "\"{" + configStr.substring(1) + "}\"" + ", \"EnableReflectDetail\":" + ocrSDKConfig.isEnableReflectDetail() + "}";
                    }
                    return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"," + "\"CardSide\":" + "\"" + cardSide + "\"," + "\"Config\":" + "\"{" + configStr.substring(1) + "}\"" + "}";
                }
                case 2: {
                    for (Map.Entry<String, String> entry : configMap.entrySet()) {
                        // Ordinal 2 writes the entries as top-level fields with plain quotes, e.g.
                        // ,"RetBorderCutImage":true, so values from the string-converted flags
                        // come out as JSON booleans; with no entries only the image is sent.
                        configStr = String.format("%s,\"%s\":%s", configStr, entry.getKey(), entry.getValue());
                    }
                    return (configMap.size() > 0)?"{" + "\"ImageBase64\":\"" + imageBase64 + "\"" + configStr + "}":"{" + "\"ImageBase64\":\"" + imageBase64 + "\"" + "}";
                }
                case 3: {
                    for (Map.Entry<String, String> entry : configMap.entrySet()) {
                        // Ordinal 3 quotes both keys and values inside the escaped Config string,
                        // so every value, boolean or not, is sent as a JSON string.
                        configStr = String.format("%s,\\\"%s\\\":\\\"%s\\\"", configStr, entry.getKey(), entry.getValue());
                    }
                    if (configMap.size() > 0){
                        return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"" + "," + "\"Config\":" + "\"{" + configStr.substring(1) + "}\"" + "}";
                    }
                    return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"" + "}";
                }
                case 4:
                case 7:
                case 9:
                case 12:
                case 13:
                case 25:
                    // These ordinals need only the image and leave the switch to the plain body
                    // built after it.
                    break;
                case 5:
                case 6:
                    // Ordinals 5 and 6 always ask for fake detection and the head image, whatever
                    // the config says.
                    return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"," + "\"DetectFake\":true, \"ReturnHeadImage\":true" + "}";
                case 10:
                case 11: {
                    IdCard idCard = ocrSdkWrapper.sdkConfig.getIdCard();
                    // CardSide is FRONT only for HMT_RESIDENT_PERMIT_OCR and BACK for any other
                    // type here; getIdCard() must return a non-null object.
                    String HK_FRONTSide = (ocrType != OcrType.HMT_RESIDENT_PERMIT_OCR) ? "BACK" : cardSide;
                    return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"," + "\"CardSide\":" + "\"" + HK_FRONTSide + "\"," + " \"CropPortrait\":" + idCard.isCropPortrait() + "}";
                }
                case 14:
                case 15:
                case 16:
                case 17: {
                    // FRONT only for the driver or vehicle license front types; every other type
                    // in these ordinals sends BACK.
                    String side = (ocrType != OcrType.DriverLicenseOCR_FRONT && ocrType != OcrType.VehicleLicenseOCR_FRONT) ? "BACK" : cardSide;
                    return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"," + "\"CardSide\":" + "\"" + side + "\"" + "}";
                }
                case 18:
                    return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"," + "\"ReturnHeadImage\":true, \"Scene\":\"V1\"" + "}";
                case 19:
                    // RetImage is sent as a top-level field from the ML_RetImage entry, which
                    // buildConfigMap fills only for ML_id_card; with any other type string the map
                    // is empty and only the image is sent.
                    if (configMap.size() > 0){
                        return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"" + "," + "\"RetImage\"" + ":" + configMap.get("ML_RetImage") + "}";
                    } else {
                        return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"" + "}";
                    }
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 26:
                case 27:
                    return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"," + "\"ReturnHeadImage\":true" + "}";
                default:
                    if (DebugConfig.Holder.INSTANCE.debug) {
                        AiLog.error("NetWorkManager", "un support ocr type");
                    }
                    // Unlisted ordinals return an empty body instead of throwing, so callers get
                    // no exception for unsupported types.
                    return "";
            }
            return "{" + "\"ImageBase64\":\"" + imageBase64 + "\"" + "}";
        } catch (Exception e) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("NetWorkManager", "initRequestData has error！ " + e.getMessage());
            }
        }
        // Reached only after a caught exception; every successful path returns inside the try.
        throw new OcrNetException("createRequestData Exception!");
    }

    /**
     * 获取鉴权、请求头
     */
    public static HashMap<String, String> getSignedHeaders(String payload) throws OcrNetException {
        // Signs for the fixed OCR host with the credentials and action from sdkConfig and API
        // version 2018-11-19. Ordinals 18 to 24, 26 and 27 use ap-singapore, 25 uses ap-bangkok,
        // and any other uses ap-guangzhou. A signing failure is rethrown as OcrNetException
        // without its cause.
        OcrSdkHolder ocrSdkWrapper = OcrSdkHolder.Instance.INSTANCE;
        String tempToken = ocrSdkWrapper.sdkConfig.getTempToken();
        String secretId = ocrSdkWrapper.sdkConfig.getSecretId();
        String secretKey = ocrSdkWrapper.sdkConfig.getSecretKey();
        String action = ocrSdkWrapper.sdkConfig.getAction();
        String region;
        switch (OcrSdkHolder.Instance.INSTANCE.getOcrType().ordinal()) {
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 26:
            case 27:
                region = "ap-singapore";
                break;
            case 25:
                region = "ap-bangkok";
                break;
            default:
                region = "ap-guangzhou";
                break;
        }
        try {
            return buildSignedHeaders(payload, secretId, secretKey, tempToken, action, "2018-11-19", region);
        } catch (Exception e) {
            throw new OcrNetException("getAuthorization happen Exception!");
        }
    }

    /**
     * 按识别类型构建请求的 Config 参数
     */
    public static HashMap<String, String> buildConfigMap(String OCRTYPE) {
        // Keys are API option names and values are the flags' string forms, e.g. isCropPortrait()
        // true becomes "true". An unknown type string gives an empty map, which changes the body
        // format in buildAuthHeaders, and a null OCRTYPE throws NullPointerException in the string
        // switch.
        HashMap<String, String> configMap = new HashMap<>();
        switch (OCRTYPE){
            case "bank_card":
                OcrSdkHolder ocrSdkWrapper = OcrSdkHolder.Instance.INSTANCE;
                // The bank card config is read three times and must not be null.
                configMap.put("RetBorderCutImage", "" + ocrSdkWrapper.sdkConfig.getBankCard().isRetBorderCutImage());
                configMap.put("RetCardNoImage", "" + ocrSdkWrapper.sdkConfig.getBankCard().isRetCardNoImage());
                configMap.put("EnableQualityValue", "" + ocrSdkWrapper.sdkConfig.getBankCard().isEnableQualityValue());
                break;
            case "ML_id_card":
                configMap.put("ML_RetImage", "" + OcrSdkHolder.Instance.INSTANCE.sdkConfig.getMlIdCard().isMlRetImage());
                break;
            case "id_card":
                IdCard idCard = OcrSdkHolder.Instance.INSTANCE.sdkConfig.getIdCard();
                configMap.put("CropIdCard", "" + idCard.isCropIdCard());
                configMap.put("CopyWarn", "" + idCard.isCopyWarn());
                configMap.put("BorderCheckWarn", "" + idCard.isBorderCheckWarn());
                configMap.put("ReshootWarn", "" + idCard.isReshootWarn());
                configMap.put("DetectPsWarn", "" + idCard.isDetectPsWarn());
                configMap.put("TempIdWarn", "" + idCard.isTempIdWarn());
                configMap.put("InvalidDateWarn", "" + idCard.isInvalidDateWarn());
                configMap.put("Quality", "" + idCard.isQuality());
                configMap.put("CropPortrait", "" + idCard.isCropPortrait());
                configMap.put("MultiCardDetect", "" + idCard.isMultiCardDetect());
                configMap.put("ReflectWarn", "" + idCard.isReflectWarn());
                break;
            case "business_card":
                String retImageType = OcrSdkHolder.Instance.INSTANCE.sdkConfig.getBusinessCard().getRetImageType();
                // RetImageType is stored as returned, so a null value puts a null entry in the
                // map, which buildAuthHeaders then writes out as the text null.
                configMap.put("RetImageType", retImageType);
                break;
            default:
                break;
        }
        return configMap;
    }


    /**
     * Returns the 64-character lowercase hex SHA-256 of the UTF-8 bytes; the signing code hashes
     * both the payload and the canonical request with it.
     */
    public static String sha256Hex(String s) throws UnsupportedEncodingException,
            NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] d = md.digest(s.getBytes("UTF-8"));
        return toHexString(d);
    }
}
