/*
 * Shows the agreement screen and records the user's choice. Agreeing stores true under the
 * protocol key in the private ocr_public_setting preferences, starts the OCR flow through the
 * shared OcrProcessModeHelper and closes the screen. Cancelling, by either the on-screen back
 * action button or the system back key, reports a user-cancel failure, stores false and closes the
 * screen.
 */
package com.tencent.ocr.sdk.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.tencent.could.component.common.ai.log.AiLog;
import com.tencent.ocr.sdk.R;
import com.tencent.ocr.sdk.helper.OcrProcessModeHelper;
import com.tencent.ocr.sdk.utils.DebugConfig;

public class OcrAgreementShowActivity extends PublicBaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_agreement_show);
        initViews();
    }


    public final void initViews() {
        Button agreeActionConfirmBtn = findViewById(R.id.txy_agree_continue_btn);
        findViewById(R.id.txy_show_back_action_btn).setOnClickListener(this::onCancelClick);
        ProtocolCheckView protocolText = findViewById(R.id.txy_ocr_protocol_check_view);
        // The callback overrides nothing, so no protocol events are handled here; the confirm
        // button is then handed to the check view.
        protocolText.setProtocolEventCallback(new ProtocolEventCallback() {
        });
        protocolText.setButton(agreeActionConfirmBtn);
        agreeActionConfirmBtn.setOnClickListener(this::onAgreeClick);

    }


    public void onAgreeClick(View view) {
        if (DebugConfig.Holder.INSTANCE.debug) {
            AiLog.debug("OcrAgreementShowActivity", "real start btn click");
        }

        // apply writes asynchronously, so the flag is committed in the background while the OCR
        // process starts right away.
        SharedPreferences.Editor edit = getSharedPreferences("ocr_public_setting",Context.MODE_PRIVATE).edit();
        edit.putBoolean("protocol",true);
        edit.apply();
        OcrProcessModeHelper.InstanceHolder.instance.startOcrProcess(this);

        finish();
    }

    private void onCancelClick(View view){
        cancelAgreement();
    }

    public final void cancelAgreement() {
        OcrProcessModeHelper helper = OcrProcessModeHelper.InstanceHolder.instance;
        // The failure is reported first, with the user-cancel code and a localized message; only
        // then is the flag reset and the activity finished.
        helper.failWithCode("OcrSdk.UserCancelOcr", helper.getString(R.string.txt_user_cancel_ocr), false);
        SharedPreferences.Editor edit = getSharedPreferences("ocr_public_setting",Context.MODE_PRIVATE).edit();
        edit.putBoolean("protocol",false);
        edit.apply();
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        cancelAgreement();
    }
}
