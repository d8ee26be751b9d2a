/*
 * Runnable that ends auto-capture mode with a timeout failure: it logs when debug output is on,
 * then reports the code OcrSdk.AutoModeTimeOut with a localized message through the helper of the
 * callback it was built with.
 */
package com.tencent.ocr.sdk.helper;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.base.R;
import com.tencent.ocr.sdk.utils.DebugConfig;

public class AutoModeTimeoutTask implements Runnable {

    public final OcrProcessModeHelper.ProcessModeCallback owner;

    public AutoModeTimeoutTask(OcrProcessModeHelper.ProcessModeCallback caller) {
        this.owner = caller;
    }

    @Override
    public void run() {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrProcessModeHelper", "real timeout and exit!");
        }
        // The message comes from string resources, so it follows the device locale.
        String str = owner.helper.getString(R.string.txy_auto_mode_time_out_error);
        owner.helper.failWithCode("OcrSdk.AutoModeTimeOut", str, true);
    }
}
