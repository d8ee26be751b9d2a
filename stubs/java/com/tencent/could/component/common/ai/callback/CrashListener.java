/*
 * Stand-in for the OCR SDK's common component (com.tencent.could.component.common.ai), which no
 * registry serves: told of a crash message.
 */
package com.tencent.could.component.common.ai.callback;

public interface CrashListener {
    void onCrash(String message);
}
