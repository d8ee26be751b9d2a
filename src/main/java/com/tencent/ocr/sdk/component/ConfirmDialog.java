/*
 * Asks the user to accept the protocol and stores acceptance under KEY_PROTOCOL in the shared
 * ocr_public_setting preferences. Callers check checkIsConfirmed before showing the dialog. Each
 * button dismisses the dialog and then calls the listener's confirmOk or cancel.
 */
package com.tencent.ocr.sdk.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.view.ProtocolCheckView;

/**
 * 识别前的用户协议确认框；同意过的用户不再询问。
 */
public class ConfirmDialog extends Dialog {
    /**  与协议界面共用的设置  */
    public static final String SETTING_NAME = "ocr_public_setting";
    public static final String KEY_PROTOCOL = "protocol";

    public ConfirmListener listener;

    public interface ConfirmListener {
        void confirmOk();

        void cancel();
    }

    /**
     * This constructor sets no content view or listener, so the buttons and callbacks exist only
     * with the Activity constructor.
     */
    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ConfirmDialog(Activity activity, ConfirmListener listener) {
        super(activity, R.style.SDKDialog);
        this.listener = listener;
        // Back and outside touches cannot close the dialog; only the two buttons can.
        setCancelable(false);
        setContentView(R.layout.txy_ocr_dialog_ocr_confirm_layout);
        Button okButton = findViewById(R.id.txy_ocr_dialog_confirm_button);
        ProtocolCheckView protocolView = findViewById(R.id.txy_ocr_protocol_check_view);
        // The check view receives the OK button, so the protocol check is tied to it before the
        // click handler is set.
        protocolView.setButton(okButton);
        okButton.setOnClickListener(this::onOkClick);
        findViewById(R.id.txy_ocr_dialog_left_btn).setOnClickListener(this::onCancelClick);
    }

    /**
     * 用户是否已同意协议
     */
    public boolean checkIsConfirmed(Context context) {
        // A missing key reads as false, so a fresh install is treated as not yet confirmed.
        return context.getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE).getBoolean(KEY_PROTOCOL, false);
    }

    private void onOkClick(View view) {
        SharedPreferences.Editor edit = getContext().getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(KEY_PROTOCOL, true);
        // apply writes in the background; the flag is already visible to later reads in this
        // process, so a quick checkIsConfirmed sees true.
        edit.apply();
        dismiss();
        if (listener != null) {
            listener.confirmOk();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
        if (listener != null) {
            listener.cancel();
        }
    }
}
