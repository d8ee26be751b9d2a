/*
 * Receives the JSON reply of a network request and always hands it to
 * OcrProcessModeHelper.decodeResult, whether the request succeeded or failed, so decoding and
 * error handling sit in one place. On success it also logs the elapsed time when debug output is
 * on.
 */
package com.tencent.ocr.sdk.helper;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.ocr.sdk.utils.DebugConfig;

public class JsonResultListener implements IJsonDataListener {
    public final OcrProcessModeHelper helper;
    /**
     * Must be a System.currentTimeMillis value for the logged duration to mean anything; a start
     * of 1000 and a reply at 1350 logs "use time: 350ms".
     */
    public final long startTime;

    public JsonResultListener(OcrProcessModeHelper helper, long startTime) {
        this.helper = helper;
        this.startTime = startTime;
    }

    @Override
    public void onFailed(String jsonString) {
        DebugConfig debugConfig = DebugConfig.Holder.INSTANCE;
        if (debugConfig.debug) {
            AiLog.debug("OcrProcessModeHelper", "get! onFailed" + jsonString);
        }
        OcrProcessModeHelper.decodeResult(helper, jsonString);
    }

    @Override
    public void onSuccess(String jsonString) {
        DebugConfig debugConfig = DebugConfig.Holder.INSTANCE;
        if (debugConfig.debug) {
            AiLog.debug("OcrProcessModeHelper", "use time: " + (System.currentTimeMillis() - startTime) + "ms");
        }
        if (debugConfig.debug) {
            AiLog.debug("OcrProcessModeHelper", "get! onSuccess" + jsonString);
        }
        OcrProcessModeHelper.decodeResult(helper, jsonString);
    }
}
