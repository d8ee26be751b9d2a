/*
 * Sets up and resets the frame-processing framework and forwards its messages to an
 * OcrEventCallback listener. init picks a list of pipeline state class names for the given work
 * mode. It then builds each state by reflection from protocolData, registers the states and enters
 * the first one under a lock, logging progress through the listener. UiEventTask reads listener
 * and focusRetryCount from here when it turns framework events into callbacks.
 */
package com.tencent.ocr.sdk.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.could.aicamare.CameraHolder;
import com.tencent.youtu.sdkkitframework.pub.common.d;
import com.tencent.youtu.sdkkitframework.pub.framework.YtFSMBaseState;
import com.tencent.youtu.sdkkitframework.pub.framework.b;
import com.tencent.youtu.sdkkitframework.pub.framework.i;
import com.tencent.youtu.sdkkitframework.pub.framework.j;
import com.tencent.youtu.sdkkitframework.pub.framework.k;
import com.tencent.youtu.sdkkitframework.pub.framework.k.c;

import java.util.ArrayList;

import org.json.JSONObject;

public class YouTuSdkHolder {
    public Handler mainHandler;
    public OcrEventCallback listener;
    /**
     * Starts at 3. UiEventTask sets it to 0 each time a need_focus action arrives.
     */
    public int focusRetryCount = 3;

    public YouTuSdkHolder() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Static so that UiEventTask can log through a holder it only references. Lines are dropped
     * while no listener is set.
     */
    public static void logMessage(YouTuSdkHolder holder, String tag, String msg) {
        if (holder.listener != null) {
            holder.listener.logMessage(tag, msg);
        }
    }


    public void reset() {
        //reset
        if (listener != null) {
            listener.logMessage("YouTuSdkHolder", "YtSDKKitFramework reset");
        }
        k framework = k.a();
        // The reset is posted to the main thread as a j task wrapping k.a(), so this call returns
        // before the reset has run.
        new Handler(Looper.getMainLooper()).post(new j(framework));
    }

    /**
     * 初始化yt
     */
    public void init(Context context, CameraHolder cameraHolder, JSONObject protocolData, int frameworkMode, boolean enableLog) {
        if (enableLog) {
            // Both expressions reduce to constants: 4 when enableLog is true and 0 otherwise.
            d.a = Math.min(4, Math.max(4, 0));
        } else {
            d.a = Math.min(0, Math.max(0, 0));
        }
        // The onLog callback installed here ignores every message it receives.
        d.b = new d.a() {
            @Override
            public void onLog(int priority, String tag, String msg) {
            }
        };
        k.d param = new k.d();
        cameraHolder.getCurrentCamera();
        cameraHolder.getCameraId();
        cameraHolder.getCurrentRotate();
        param.a = context;
        k.c fmMode = c.YT_FW_UNKNOWN;
        // An int that c.h does not match leaves fmMode at YT_FW_UNKNOWN.
        if (c.h.get(frameworkMode) != null) {
            fmMode = c.h.get(frameworkMode);
        }
        k.a();
        // state class names of the pipeline for the chosen work mode
        ArrayList<String> stateNames;
        // Each ordinal from 1 to 5 selects a different prebuilt list of state class names; any
        // other ordinal yields no list.
        switch (fmMode.ordinal()) {
            case 1:
                stateNames = new com.tencent.youtu.sdkkitframework.pub.framework.e();
                break;
            case 2:
                stateNames = new com.tencent.youtu.sdkkitframework.pub.framework.f();
                break;
            case 3:
                stateNames = new com.tencent.youtu.sdkkitframework.pub.framework.g();
                break;
            case 4:
                stateNames = new com.tencent.youtu.sdkkitframework.pub.framework.h();
                break;
            case 5:
                stateNames = new i();
                break;
            default:
                stateNames = null;
                break;
        }
        k.a initCallback = new k.a() {
            @Override
            public void onError(String error) {
                Log.e("YouTuSdkHolder", error);
            }

            @Override
            public void onInited() {
                if (listener != null) {
                    listener.logMessage("youtu-framework", "init okay");
                }

            }
        };
        // An empty list is only logged, and nothing is registered or started.
        if (stateNames == null || stateNames.isEmpty()) {
            d.a(b.i, "Pipeline state name cannot be empty");
        } else {
            // The init callback and the parameter object holding the context are stored before any
            // state is created or entered.
            b.b().d_3 = initCallback;
            b.b().f = param;
            for (String stateName : stateNames) {
                YtFSMBaseState state = null;
                try {
                    // Each name is a class instantiated through its public no-argument
                    // constructor, and the new state then loads its settings from protocolData
                    // under that same name. Any failure is only logged.
                    state = (YtFSMBaseState) Class.forName(stateName).getConstructor().newInstance();
                    state.loadStateWith(stateName, protocolData);
                    // States are keyed by the name each state reports, not by the list entry.
                    b.b().e.put(state.getStateName(), state);
                } catch (Throwable e) {
                    d.a(b.i, "Parse state " + stateName + "failed:" + e.getMessage());
                }
            }
            b fsm = b.b();
            // The first entry of the list is the starting state.
            String firstState = stateNames.get(0);
            String fsmTag = b.i;
            d.a(fsmTag, (Object) ("FSM use work mode " + fmMode));
            try {
                fsm.g.lock();
                // fsm.h marks the start as done. A later init call still registers states but
                // leaves the current state alone.
                if (!fsm.h) {
                    fsm.a = firstState;
                    fsm.h = true;
                    // If the first name was not registered, fsm.a is still set and fsm.h is true,
                    // yet no state is entered.
                    if (fsm.e.containsKey(firstState)) {
                        d.a(fsmTag, (Object) ("start set current state:" + firstState));
                        fsm.b = fsm.e.get(fsm.a);
                        fsm.b.enter();
                    } else {
                        d.a(fsmTag, "Start " + firstState + " failed which is not found");
                    }
                }
            } finally {
                fsm.g.unlock();
            }
        }
        if (listener != null) {
            listener.logMessage("YouTuSdkHolder", "YtSDKKitFramework init");
        }
    }

}
