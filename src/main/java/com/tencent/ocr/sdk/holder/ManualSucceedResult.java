/*
 * Prefilled event map reporting a passed manual capture: ui_action pass and ui_tips
 * ocr_manual_succeed.
 */
package com.tencent.ocr.sdk.holder;

import java.util.HashMap;

public class ManualSucceedResult extends HashMap<String, Object> {

    public ManualSucceedResult (YouTuSdkHolder holder) {
        put("ui_action", "pass");
        put("ui_tips", "ocr_manual_succeed");
    }
}
