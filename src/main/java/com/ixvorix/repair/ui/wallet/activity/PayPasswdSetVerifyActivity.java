/*
 * Final step of setting a pay password: the user asks for a verification code, types it in, and
 * submits it together with the password from the "password" extra. onClickSendVerificationCode
 * starts a 60-second countdown on the send label and requests a code. onClickSubmit posts the code
 * and password, and on success finishes with result 13001, which PayPasswdSetConfirmActivity
 * checks for. countDownTimer is shared by the send handler, its network callbacks and onDestroy.
 * updateSubmitState controls whether the submit button is enabled.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BaseResponse;
import unnamed.CodeTextWatcher;
import unnamed.RepairHelper;
import unnamed.SetPayPasswordRequest;

/**
 * 设置支付密码。
 */
public class PayPasswdSetVerifyActivity extends ToolbarActivity {

    /**
     * Holds at most one live countdown. It is replaced on each send and cancelled on destroy or
     * when the code request fails.
     */
    public CountDownTimer countDownTimer;

    public AppCompatTextView hintText;

    public AppCompatEditText codeInput;

    public AppCompatTextView sendCodeView;

    public AppCompatButton submitButton;

    public String payPassword;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置视图内容
        this.setContentView(R.layout.activity_balance_paypasswd_verify);

        // 获取传递的数据
        Intent intent = this.getIntent();
        payPassword = (String) intent.getSerializableExtra("password");

        hintText = this.findViewById(R.id.tv_hint);
        codeInput = this.findViewById(R.id.txt_code);
        sendCodeView = this.findViewById(R.id.tv_sendcode);
        submitButton = this.findViewById(R.id.btn_submit);

        v("设置支付密码", null, null);


        codeInput.addTextChangedListener(new CodeTextWatcher(this, 4));

        // Run once at creation so that, with an empty field, the submit button starts disabled.
        updateSubmitState();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops ticks from writing to the label after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void onClickSendVerificationCode(View v) {
        // The earlier timer is cancelled before it is replaced; otherwise two timers would both
        // write to the send label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The countdown runs for 60000 ms with 1000 ms ticks. Each tick shows whole seconds by
        // integer division, so 45300 ms remaining is shown as 45.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String text = String.format(Locale.CHINA, getString(R.string.second_later_send_code), millisUntilFinished / 1000);
                sendCodeView.setText(text);
            }

            @Override
            public void onFinish() {
                sendCodeView.setEnabled(true);
                sendCodeView.setText(getString(R.string.send_code));
            }
        };

        countDownTimer.start();
        // The label is disabled before the request is sent. It is enabled again only by onFinish
        // or by one of the failure branches below, which blocks repeat sends while the countdown
        // runs.
        sendCodeView.setEnabled(false);

        h(R.string.action_loading);

        ApiClient.getService().fetchPasswdSetVerificationCode().enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                PayPasswdSetVerifyActivity.this.e();

                // On success, the returned string is filled into the verify_code_hint text only if
                // it is non-blank; otherwise the hint stays as it was.
                if (response.isSuccessful() && response.body().isOkey()) {
                    String num = response.body().getData();
                    if (!RepairHelper.isBlank(num)) {
                        String content = String.format(PayPasswdSetVerifyActivity.this.getResources().getString(R.string.verify_code_hint), num);
                        hintText.setText(content);
                    }

                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    // When the server rejects the request, the countdown stops and the label is
                    // restored at once, so the user can try again without waiting 60 seconds.
                    countDownTimer.cancel();
                    sendCodeView.setEnabled(true);
                    sendCodeView.setText(getString(R.string.send_code));

                    s(getString(R.string.str_web_fails));

                } else if (RepairHelper.isLoginRedirect(response)) {
                    // On a login redirect the countdown keeps running and the label stays
                    // disabled.
                    RepairHelper.handleHttpRedirect(response, PayPasswdSetVerifyActivity.this, false);

                } else {
                    // Other HTTP failures restore the label without showing a message.
                    countDownTimer.cancel();
                    sendCodeView.setEnabled(true);
                    sendCodeView.setText(getString(R.string.send_code));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable e) {
                Log.e("Repair", "Get verification code failed.", e);

                PayPasswdSetVerifyActivity.this.e();

                // A network failure is handled like a server rejection, with the error also
                // logged.
                countDownTimer.cancel();
                sendCodeView.setEnabled(true);
                sendCodeView.setText(getString(R.string.send_code));

                s(PayPasswdSetVerifyActivity.this.getString(R.string.str_web_fails));
            }
        });
    }

    public void onClickSubmit(View v) {
        // The code is read as typed; the length rule is applied only through the button state.
        String code = codeInput.getText().toString();

        SetPayPasswordRequest setPasswdRequest = new SetPayPasswordRequest();
        setPasswdRequest.setCode(code);
        setPasswdRequest.setPassword(payPassword);

        h(R.string.action_loading);

        ApiClient.getService().setPayPassword(setPasswdRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                PayPasswdSetVerifyActivity.this.e();

                if (response.isSuccessful() && response.body().isOkey()) {
                    // 13001 is the success result that PayPasswdSetConfirmActivity checks for.
                    setResult(13001);
                    PayPasswdSetVerifyActivity.this.finish();

                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    // A server-side rejection shows the server's error text and keeps this screen
                    // open so the user can retry.
                    s(response.body().getError());

                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, PayPasswdSetVerifyActivity.this, false);

                } else {
                    // Any other HTTP failure shows the generic code error.
                    s(PayPasswdSetVerifyActivity.this.getString(R.string.code_error));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable e) {
                Log.e("Repair", "Set pay password failed.", e);

                PayPasswdSetVerifyActivity.this.e();

                s(PayPasswdSetVerifyActivity.this.getString(R.string.code_error));
            }
        });
    }

    /**
     * Enables submit only for a non-blank code of at least 4 characters. For example, "123" leaves
     * it disabled and "1234" enables it; an empty field fails the blank check first.
     */
    public final void updateSubmitState() {
        String code = codeInput.getText().toString();
        if (RepairHelper.isBlank(code)) {
            this.submitButton.setEnabled(false);
            return;
        }

        if (code.length() < 4) {
            this.submitButton.setEnabled(false);
            return;
        }

        this.submitButton.setEnabled(true);
    }


}
