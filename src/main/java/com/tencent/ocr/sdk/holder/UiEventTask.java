/*
 * Turns one framework event map into OcrEventCallback calls on the holder's listener. It checks
 * three independent keys in order, ui_tips, ui_action and process_action, so one map can trigger
 * several callbacks. Each callback is skipped while no listener is set. For a network_request
 * action it takes the best frame from the auto-detect state, falls back to the manual-detect
 * state, and then either sends that image or hands over a NoBestFrameHandler.
 */
package com.tencent.ocr.sdk.holder;

import android.graphics.YuvImage;

import com.tencent.youtu.sdkkitframework.pub.framework.YtFSMBaseState;
import com.tencent.youtu.sdkkitframework.pub.framework.b;
import com.tencent.youtu.sdkkitframework.pub.framework.c;

import java.util.HashMap;
import java.util.Objects;

public class UiEventTask implements Runnable {
    /**
     * Raw map from the framework; values are cast where used, with ui_tips and message read as
     * String and error_code as int.
     */
    public final HashMap eventParams;
    public final YouTuSdkHolder sdkHolder;

    public UiEventTask(YouTuSdkHolder holder, HashMap eventResultMap) {
        sdkHolder = holder;
        eventParams = eventResultMap;
    }

    @Override
    public void run() {
        if (eventParams.containsKey("ui_tips")) {
            String tips = (String) eventParams.get("ui_tips");
            // ocr_switch_to_manual and rst_failed are control signals rather than text for the
            // user, so they are logged instead of shown. Only rst_failed also triggers isRstFail.
            if (!"ocr_switch_to_manual".equals(tips) && !"rst_failed".equals(tips)) {
                if(sdkHolder.listener != null)
                    sdkHolder.listener.updateUiTips(tips);
            } else {
                YouTuSdkHolder.logMessage(sdkHolder, "YouTuSdkHolder", "no need update tips : " + tips);
                if ("rst_failed".equals(tips)) {
                    if(sdkHolder.listener != null)
                        sdkHolder.listener.isRstFail();
                }
            }

        }

        // Actions are matched with Objects.equals, so a null or unknown value matches no branch
        // and is ignored.
        if (eventParams.containsKey("ui_action")) {
            if (Objects.equals(eventParams.get("ui_action"), "need_focus")) {
                if (sdkHolder.focusRetryCount < 3) {
                    sdkHolder.focusRetryCount++;
                }
                YouTuSdkHolder.logMessage(sdkHolder, "YouTuSdkHolder", "action:" + eventParams.get("ui_action"));
                sdkHolder.focusRetryCount = 0;
                if(sdkHolder.listener != null)
                    sdkHolder.listener.needAskForFocus();
            } else if (Objects.equals(eventParams.get("ui_action"), "not_pass")) {
                if(sdkHolder.listener != null){
                    sdkHolder.listener.eventCheckNoPass();
                }
            } else if (Objects.equals(eventParams.get("ui_action"), "pass")){
                if(sdkHolder.listener != null){
                    sdkHolder.listener.eventCheckPass();
                }
            } else if (Objects.equals(eventParams.get("ui_action"), "card_not_found")){
                if(sdkHolder.listener != null){
                    sdkHolder.listener.eventCardNotFound();
                }
            } else if (Objects.equals(eventParams.get("ui_action"), "ocr_start_manual_mode")) {
                //手动
                YouTuSdkHolder.logMessage(sdkHolder, "YouTuSdkHolder", "OCR_MANUAL_ON");
                // A switch to manual capture is reported through onEventAutoDetectTimeout, since
                // the callback interface has no separate manual-mode method.
                if(sdkHolder.listener != null){
                    sdkHolder.listener.onEventAutoDetectTimeout();
                }

            } else if (Objects.equals(eventParams.get("ui_action"), "timeout_count_begin")) {
                YouTuSdkHolder.logMessage(sdkHolder, "YouTuSdkHolder", "timeout_count_begin");
                if(sdkHolder.listener != null){
                    sdkHolder.listener.eventTimeoutBegin();
                }

            } else if (Objects.equals(eventParams.get("ui_action"), "network_request")) {
                YouTuSdkHolder.logMessage(sdkHolder, "YouTuSdkHolder", "NET_REQ");
                // The auto-detect state is asked first for its best_frame; if that state is
                // missing, only a log line is written.
                YtFSMBaseState silentState = b.b().a(c.a(c.b.OCR_AUTO_DETECT_STATE));
                if (silentState == null) {
                    YouTuSdkHolder.logMessage(sdkHolder, "YouTuSdkHolder","OCR_AUTO_DETECT_STATE silentState null!");
                } else {
                    YuvImage bestFrame = (YuvImage) silentState.getStateDataBy("best_frame");
                    if (bestFrame == null) {
                        // With no best_frame in auto-detect, the manual-detect state is tried, so
                        // a frame from either mode can be sent on.
                        silentState = b.b().a(c.a(c.b.OCR_MANUAL_DETECT_STATE));
                        if (silentState == null) {
                            YouTuSdkHolder.logMessage(sdkHolder, "YouTuSdkHolder","OCR_AUTO_DETECT_STATE silentState null!");
                        } else {
                            bestFrame = (YuvImage) silentState.getStateDataBy("best_frame");
                        }
                    }
                    // silentState is null here only when the manual-detect lookup failed. In that
                    // case nothing is sent and no fallback handler is queued.
                    if (silentState != null) {
                        if (bestFrame == null) {
                            // When neither state holds a frame, a NoBestFrameHandler for this
                            // holder is passed to b.b().a instead of an image.
                            b.b().a(new NoBestFrameHandler(sdkHolder));
                        } else {
                            if(sdkHolder.listener != null){
                                sdkHolder.listener.sendYouTuFrameYuvImage(bestFrame);
                            }else {
                                if(sdkHolder.listener != null)
                                    sdkHolder.listener.logMessage("YouTuSdkHolder", "can not send image as listener is null!");
                            }
                        }
                    }
                }
            }
        }

        // Framework errors arrive as process_action=failed together with error_code and message.
        if (eventParams.containsKey("process_action")) {
            if (Objects.equals(eventParams.get("process_action"), "failed")) {
                // The cast unboxes an Integer, so a missing or differently typed error_code throws
                // here before the listener is called.
                int errorCode = (int) eventParams.get("error_code");
                String msg = (String) eventParams.get("message");
                YouTuSdkHolder.logMessage(sdkHolder, "YouTuSdkHolder", "youtu inner error code: " + errorCode + " message:" + msg);
                if(sdkHolder.listener != null){
                    sdkHolder.listener.sendTouTuErrorMsg(errorCode,msg);
                }
            }
        }

    }
}
