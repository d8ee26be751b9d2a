/*
 * Delayed task posted by BaseFragmentClosure6 one second after a successful auto-focus. It clears
 * the fragment's focusing flag, so needAskForFocus can trigger focus again, and logs this only
 * when debug logging is on.
 */
package com.tencent.ocr.sdk.fragment;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.utils.DebugConfig;

public class BaseFragment$6$1 implements Runnable {
    public BaseFragment$6$1(BaseFragmentClosure6 baseFragment2) {
        parent = baseFragment2;
    }

    @Override
    public void run() {
        BaseFragment.setFocusing(parent.owner, false);
        if (!DebugConfig.Holder.INSTANCE.debug) {
            return;
        }
        AiLog.error("BaseFragment", "isFocusing = false");
    }

    public final BaseFragmentClosure6 parent;
}
