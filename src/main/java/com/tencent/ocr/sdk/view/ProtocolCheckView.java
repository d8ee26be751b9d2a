/*
 * A compound LinearLayout that inflates the agreement-checkbox layout into itself and ties a
 * caller-supplied button's enabled state to the checkbox. Each checkbox click runs the static b,
 * which copies isChecked into the button. A click on the agreement text starts
 * ShowAllAgreementActivity. A button is linked only through setButton, which syncs its enabled
 * state at once, so the button starts out matching the box.
 */
package com.tencent.ocr.sdk.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.tencent.ocr.sdk.R;

/**
 * 用户协议的勾选：勾选后才能点击继续按钮，点协议文字打开协议全文。
 */
public class ProtocolCheckView extends LinearLayout {
    private final CheckBox checkBox;
    private Button button;
    private ProtocolEventCallback protocolEventCallback;

    public ProtocolCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.txy_ocr_view_user_protocol_check, this, true);
        checkBox = findViewById(R.id.txy_ocr_protocol_select_checkbox);
        checkBox.setOnClickListener(view -> b(this, view));
        findViewById(R.id.txy_ocr_goto_real_protocol_txt).setOnClickListener(view ->
                getContext().startActivity(new Intent(getContext(), ShowAllAgreementActivity.class)));
    }

    public void setProtocolEventCallback(ProtocolEventCallback callback) {
        this.protocolEventCallback = callback;
    }

    /**
     * 受勾选控制的按钮
     */
    public void setButton(Button button) {
        this.button = button;
        button.setEnabled(checkBox.isChecked());
    }

    /**
     * 勾选框点击后更新按钮
     */
    public static void b(ProtocolCheckView target, View view) {
        // Until setButton is called there is no button, so a click only toggles the checkbox.
        if (target.button != null) {
            target.button.setEnabled(target.checkBox.isChecked());
        }
    }
}
