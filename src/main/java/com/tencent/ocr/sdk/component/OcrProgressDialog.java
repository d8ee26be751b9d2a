/*
 * Progress dialog that is cancelable only when a cancel listener is given.
 */
package com.tencent.ocr.sdk.component;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 异步识别时的进度等待框；给了取消监听时可取消。
 */
public class OcrProgressDialog extends ProgressDialogView {
    public OcrProgressDialog(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        super(activity);
        setOwnerActivity(activity);
        // Without a listener, the dialog cannot be cancelled by back or an outside touch.
        setCancelable(cancelListener != null);
        setOnCancelListener(cancelListener);
    }

    public void setMax(int max) {
        // Zero or negative values are ignored and the bar keeps its previous maximum.
        if (max > 0) {
            progressBar.setMax(max);
        }
    }
}
