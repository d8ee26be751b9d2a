/*
 * Prefilled event map reporting that neither detect state held a best frame: process_action
 * failed with the error code and message that UiEventTask reads.
 */
package com.tencent.ocr.sdk.holder;

import java.util.HashMap;

public class NoBestFrameHandler extends HashMap<String, Object> {
    public NoBestFrameHandler(YouTuSdkHolder holder) {
        put("process_action", "failed");
        put("error_code", -1);
        put("message", "no best frame");
    }
}
