/*
 * Wraps another JSON listener. It logs failures under the NetWorkManager tag when debug is on and
 * forwards every failure and success unchanged to the delegate.
 */
package com.tencent.ocr.sdk.net;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.could.component.common.ai.net.IJsonDataListener;
import com.tencent.ocr.sdk.utils.DebugConfig;

import unnamed.StringConcatUtil;

public final class LoggingDataListener implements IJsonDataListener {
    public final IJsonDataListener delegate;

    public LoggingDataListener(IJsonDataListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onFailed(String error) {
        DebugConfig debugConfig = DebugConfig.Holder.INSTANCE;
        String message = StringConcatUtil.concat("netWork error:", error);
        if (debugConfig.debug) {
            AiLog.error("NetWorkManager", message);
        }
        // The delegate must be non-null, because both callbacks dereference it without a check.
        delegate.onFailed(error);
    }

    @Override
    public void onSuccess(String data) {
        delegate.onSuccess(data);
    }
}
