/*
 * Dialog with a given theme that carries a public CommonDialogView reference; callers assign and
 * fill that field.
 */
package com.tencent.ocr.sdk.component;

import android.app.Dialog;
import android.content.Context;

/**
 * SDK 的通用提示框，内容为 CommonDialogView。
 */
public class CommonDialog extends Dialog {
    /**  提示框的内容  */
    public CommonDialogView dialogView;

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
