/*
 * Progress dialog that keeps a progress value and a step size for each advance.
 */
package com.tencent.ocr.sdk.component;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.tencent.ocr.sdk.R;

/**
 * 带进度条的等待框：每次更新前进 progressStep，最多 100。
 */
public class ProgressDialogView extends Dialog {
    /**  当前进度  */
    public int progress;
    /**  每次前进的步长  */
    public int progressStep = 10;
    public ProgressBar progressBar;

    public ProgressDialogView(Context context) {
        super(context, R.style.SDKDialog);
        setContentView(R.layout.txy_ocr_progressbar_waiting_dialog);
        progressBar = findViewById(R.id.ekyc_waiting_p_bar_loading);
    }

    /**
     * 按最多重试次数分配步长，重试完时到 100。
     */
    public void setMaxRetryTimes(int maxRetryTimes) {
        // The step is the remaining progress divided by the retries, with integer division and at
        // least 1: from 0 with 3 retries the step is 33. A count of 0 or less keeps the current
        // step.
        progressStep = maxRetryTimes > 0 ? Math.max(1, (100 - progress) / maxRetryTimes) : progressStep;
    }
}
