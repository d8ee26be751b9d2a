/*
 * Stand-in for the OCR SDK's frame-processing framework (com.tencent.youtu.sdkkitframework), which no
 * registry serves: only what the SDK calls, under the names it calls. A state of the framework's state machine; it keeps the settings and data by name.
 */
package com.tencent.youtu.sdkkitframework.pub.framework;

import org.json.JSONObject;

import java.util.HashMap;

public class YtFSMBaseState {
    protected String stateName = "";
    protected JSONObject stateConfig;
    protected final HashMap<String, Object> stateData = new HashMap<>();

    public void loadStateWith(String name, JSONObject data) {
        this.stateName = name;
        this.stateConfig = data;
    }

    public String getStateName() {
        return stateName;
    }

    public Object getStateDataBy(String key) {
        return stateData.get(key);
    }

    public void enter() {
    }

    public void update(byte[] data, int width, int height, int format) {
    }

    public void onPause() {
    }

    public void unload() {
        stateData.clear();
    }
}
