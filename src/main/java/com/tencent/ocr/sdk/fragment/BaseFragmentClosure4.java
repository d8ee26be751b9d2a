/*
 * Receives detection events from the recognition engine and turns them into fragment state and
 * mask view feedback. updateUiTips maps a tip code to a string resource and adjusts it for
 * double-side token mode and for the ID card side. It also fills the card type name into the
 * no-card tip, and shows the result unless the fragment has timed out. Scan status, focus
 * requests, best-frame images and errors are passed to BaseFragment. Timeout begin clears timedOut
 * and may leave manual mode, and both timeout events report a TimeoutStatus map to the SDK's event
 * listener.
 */
package com.tencent.ocr.sdk.fragment;

import android.content.Context;
import android.graphics.YuvImage;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.base.R;
import com.tencent.ocr.sdk.clip.OcrDialogHelper;
import com.tencent.ocr.sdk.common.CustomConfigUi;
import com.tencent.ocr.sdk.common.DoubleSideConfig;
import com.tencent.ocr.sdk.common.OcrEventListener;
import com.tencent.ocr.sdk.common.OcrSdkHolder;
import com.tencent.ocr.sdk.common.OcrType;
import com.tencent.ocr.sdk.holder.OcrEventCallback;
import com.tencent.ocr.sdk.utils.DebugConfig;

import java.util.HashMap;

import unnamed.StringConcatUtil;
import unnamed.StringFormatUtil;

/** 传出相机界面消息事件 */
public class BaseFragmentClosure4 implements OcrEventCallback {
    public BaseFragmentClosure4(BaseFragment baseFragment) {
        owner = baseFragment;
    }

    @Override
    public void updateUiTips(String tipCode) {
        Context activity = owner.getActivity();
        String packageName = "";

        if (activity != null) {
            packageName = activity.getPackageName();
        } else {
            Context context = owner.getContextOrNull();
            if (context != null) {
                packageName = context.getPackageName();
            }
        }

        // Without an activity or context there is no package to look resources up in, so the tip
        // is dropped.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        // tipCode itself is used as the string resource name, so engine codes must match resource
        // names; getIdentifier gives 0 when none matches.
        int textID = owner.getResources().getIdentifier(tipCode, "string", packageName);

        OcrSdkHolder sdk = OcrSdkHolder.Instance.INSTANCE;

        // 双证识别滤重流程
        DoubleSideConfig doubleSideConfig = sdk.getDoubleSideConfig();
        // In token mode of double-side recognition, the auto-success tip is never shown.
        if (doubleSideConfig != null && doubleSideConfig.isOcrTokenMode()) {
            if (textID == R.string.ocr_auto_succeed || textID == R.string.ocr_auto_succeed) {
                if (DebugConfig.Holder.INSTANCE.debug) {
                    AiLog.error("[ocr-log]", "skip success!");
                }

                return;
            }
        }

        // 身份证模式下按正反面替换方向错误提示
        OcrType ocrType = sdk.getOcrType();
        if (ocrType != null) {
            OcrType frontType = OcrType.IDCardOCR_FRONT;
            if (ocrType == frontType || ocrType == OcrType.IDCardOCR_BACK) {
                CustomConfigUi configUi = sdk.customConfigUi;
                // Only the generic orientation error is replaced: the front type asks for the head
                // side, the back type for the badge side, and other tips pass through unchanged.
                if (configUi != null && configUi.isOnIdCardMode() && textID == R.string.ocr_card_orientation_error) {
                    if (ocrType == frontType) {
                        textID = R.string.ocr_card_orientation_head_side;
                    } else {
                        textID = R.string.ocr_card_orientation_badge_side;
                    }
                }
            }
        }

        // 自动状态下不需要更改
        if (!owner.timedOut) {

            // 返回对应的文本
            String tips = "";
            // The SDK-held context is preferred, falling back to the fragment's own resources.
            Context context = sdk.getContext();
            if (context != null) {
                tips = context.getString(textID);
            } else {
                tips = owner.getResources().getString(textID);
            }

            // 没有检测到证件
            if (textID == R.string.ocr_no_card) {
                CustomConfigUi customConfigUi = sdk.customConfigUi;
                // 整条文表替换掉文本
                if (customConfigUi != null && !TextUtils.isEmpty(customConfigUi.getNoCardTips())) {
                    // A custom no-card tip replaces the whole text, with no placeholder filled.
                    tips = customConfigUi.getNoCardTips();
                } else {
                    OcrType type = sdk.getOcrType();
                    Context context1 = sdk.getContext();
                    // typeTip fills the placeholder in the no-card string; without an SDK context
                    // the fixed word Card is used, and an empty type name falls back to a fixed
                    // label.
                    String typeTip = context1 == null ? "Card" : OcrDialogHelper.getOcrTypeTip(context1, type);
                    if (TextUtils.isEmpty(typeTip)) {
                        typeTip = "证件";
                    }

                    // 双证情况下增加额外提示
                    if (sdk.getDoubleSideConfig() != null) {
                        int doubleOcrTipsId = 0;
                        // Double-side states 1 and 2 choose a first-step or second-step resource
                        // whose name includes the first type's ordinal; for example, ordinal 2 in
                        // state 1 looks up ocr_double_side_no_card_2_first. Any other state, or a
                        // resource that does not exist (id 0), leaves typeTip unchanged.
                        if (sdk.getDoubleSideState() == 1) {
                            doubleOcrTipsId =
                                    owner.getResources().getIdentifier(String.format("ocr_double_side_no_card_%d_first", sdk.getDoubleSideConfig().getFirstType().ordinal()), "string", packageName);
                        }

                        if (sdk.getDoubleSideState() == 2) {
                            doubleOcrTipsId =
                                    owner.getResources().getIdentifier(String.format("ocr_double_side_no_card_%d_second", sdk.getDoubleSideConfig().getFirstType().ordinal()), "string", packageName);
                        }

                        if (doubleOcrTipsId != 0) {
                            typeTip = owner.getResources().getString(doubleOcrTipsId);
                        }
                    }

                    tips = StringFormatUtil.format(tips, typeTip);
                }
            }

            // Tips reach the mask only while timedOut is false; after a timeout the mask text
            // stays as it was.
            owner.maskView.setMaskTips(tips);
        }
    }

    @Override
    public void logMessage(String tag, String message) {
        if (!DebugConfig.Holder.INSTANCE.debug) {
            return;
        }
        message = StringConcatUtil.concat("logMessage：", message);
        AiLog.debug(tag, message);
    }

    @Override
    public void sendTouTuErrorMsg(int type, String errMsg) {
        // Type 4194304 is only logged in debug mode and raises no error; every other type resets
        // auto-detection and reports OcrSdk.InnerOcrError with a resource message.
        if (4194304 == type) {
            if (!DebugConfig.Holder.INSTANCE.debug) {
                return;
            }
            AiLog.debug("BaseFragment", "timeout error, no need callback!");
            return;
        }
        owner.resetAutoDetect();
        String errorMessage = owner.getString(R.string.txt_inner_sdk_ocr);
        String code = "OcrSdk.InnerOcrError";
        owner.notifyError(code, errorMessage);
    }

    @Override
    public void sendYouTuFrameYuvImage(YuvImage imageBytes) {
        // Once timed out, frames are no longer forwarded to sendYuvImage.
        if (owner.timedOut) {
            if (!DebugConfig.Holder.INSTANCE.debug) {
                return;
            }
            AiLog.error("BaseFragment", "is auto error， do not need send image!");
            return;
        }
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("BaseFragment", "send best frame yuv image!");
        }

        owner.sendYuvImage(imageBytes);
    }

    @Override
    public void isRstFail() {
        // Only modeType 1 restarts auto-detection on a failed result; other modes ignore it.
        if (owner.modeType == 1) {
            if (DebugConfig.Holder.INSTANCE.debug) {
                AiLog.error("BaseFragment", "Auto State error, time out!");
            }
            BaseFragment.callRestartAutoDetect(owner);
        }
    }

    @Override
    public void needAskForFocus() {
        // The focusing flag blocks overlapping focus requests. It is cleared one second after
        // focus succeeds (BaseFragment$6$1), or on the focus-related camera errors in
        // BaseFragmentClosure6.
        if (owner.cameraHolder != null && !owner.isFocusing) {
            Log.d("BaseFragment", "action doFocus");
            BaseFragment.setFocusing(owner, true);
            owner.cameraHolder.doFocus(true);
        } else {
            Log.d("BaseFragment", "cameraHolder is null or is Focusing!");
        }
    }

    @Override
    public void eventCardNotFound() {
        // eventCardNotFound sets status 0, eventCheckPass sets 1 and eventCheckNoPass sets 2; only
        // status 1 is held back after a timeout.
        owner.maskView.setScanStatus(0);
    }

    @Override
    public void eventCheckPass() {
        // 自动状态下不更新
        if (!owner.timedOut) {
            owner.maskView.setScanStatus(1);
        }
    }

    @Override
    public void eventCheckNoPass() {
        owner.maskView.setScanStatus(2);
    }

    @Override
    public void onEventAutoDetectTimeout() {
        // The fragment handles the timeout before listeners receive TimeoutStatus end.
        owner.onAutoDetectTimeout();

        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("BaseFragment", "eventTimeoutEnd!");
        }

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("TimeoutStatus", "end");
        OcrEventListener eventListener = OcrSdkHolder.Instance.INSTANCE.eventListener;
        if (eventListener != null) {
            eventListener.onEventParamMap(map);
        }
    }

    @Override
    public void eventTimeoutBegin() {
        // Calls setManualMode(false) only when modeType is nonzero, then clears timedOut so tips,
        // pass status and frames flow again.
        if (owner.modeType != 0) {
            BaseFragment.setManualMode(owner, false);
        }
        BaseFragment.setTimedOut(owner, false);
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("BaseFragment", "eventTimeoutBegin!");
        }

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("TimeoutStatus", "start");
        OcrEventListener eventListener = OcrSdkHolder.Instance.INSTANCE.eventListener;
        if (eventListener != null) {
            eventListener.onEventParamMap(map);
        }
    }

    public final BaseFragment owner;
}
