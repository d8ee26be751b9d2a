/*
 * Dialog that shows a title and detail text before the camera permission request; cancelable is
 * passed by the caller.
 */
package com.tencent.ocr.sdk.component;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.tencent.ocr.sdk.R;

/**
 * 申请相机权限前的说明框。
 */
public class PermissionDialog extends Dialog {
    public PermissionDialog(Activity activity, String title, String detail, boolean cancelable) {
        super(activity, R.style.SDKDialog);
        setContentView(R.layout.txy_popup_permission_dialog);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_detail)).setText(detail);
        setCancelable(cancelable);
    }
}
