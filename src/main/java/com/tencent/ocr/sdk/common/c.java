/*
 * Writes a crash message to the error log under the OcrSdkCrash tag.
 */
package com.tencent.ocr.sdk.common;

import com.tencent.could.component.common.ai.log.AiLog;

/**
 * 崩溃信息的记录。
 */
public final class c {
    private c() {
    }

    public static void a(String message) {
        AiLog.error("OcrSdkCrash", message);
    }
}
