/*
 * Final step of changing the pay password: the user requests a verification code, types it in, and
 * submits it with the old and new passwords. onClickSendVerificationCode starts a 60-second
 * countdown on the send view, disables the view and asks the server for a code. The reply either
 * fills a hint with the returned phone number or stops the countdown early. onClickSubmit sends
 * the change request and, on success, returns 18001 so PayPasswdModifyConfirmActivity can unwind
 * the earlier pages. updateSubmitState keeps the submit button off until at least four characters
 * are entered, and onDestroy stops any running countdown.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralsavia.widget.activity.ToolbarActivity;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BaseResponse;
import unnamed.InputStateWatcher;
import unnamed.ModifyPayPasswordRequest;
import unnamed.RepairHelper;

// 验证身份页面。
public class PayPasswdModifyVerifyActivity extends ToolbarActivity
{
    public static final int DEFAULT_VALUE = 0;

    public AppCompatTextView codeHint;
    public AppCompatEditText codeInput;
    public AppCompatTextView sendCodeView;
    public AppCompatButton submitButton;

    public String oldPassword;
    public String newPassword;
    /**
     * A new timer is created on each send tap and read by both callbacks and by onDestroy. It is
     * null until the first tap.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131493024);

        // Both passwords come from the confirm page's intent and are only sent in onClickSubmit.
        newPassword = (String) getIntent().getSerializableExtra("newPassword");
        oldPassword = (String) getIntent().getSerializableExtra("oldPassword");

        codeHint = (AppCompatTextView) findViewById(2131298433);
        codeInput = (AppCompatEditText) findViewById(2131296666);
        sendCodeView = (AppCompatTextView) findViewById(2131298434);
        submitButton = (AppCompatButton) findViewById(2131296440);

        v("修改支付密码", null, null);

        // A watcher on the code field, given this activity and the flag 3.
        codeInput.addTextChangedListener(new InputStateWatcher(this, 3));

        // Runs once here so the button starts disabled while the field is empty.
        updateSubmitState();
    }

    public void onClickSendVerificationCode(View v)
    {
        // Runs for 60,000 ms in total, ticking every 1,000 ms.
        countDownTimer = new CountDownTimer(60 * 1000, 1000)
        {
            public void onFinish()
            {
                sendCodeView.setEnabled(true);
                sendCodeView.setText(getString(2131886586));
            }

            public void onTick(long millisUntilFinished)
            {
                // The seconds left use integer division: 59,500 ms left shows 59, and 999 ms shows
                // 0.
                String text = String.format(Locale.CHINA, getString(2131886585), millisUntilFinished / 1000);
                sendCodeView.setText(text);
            }
        };
        // The countdown starts and the view is disabled before the request is sent, so the view
        // cannot be tapped again while the request is in flight.
        countDownTimer.start();
        sendCodeView.setEnabled(false);

        h(2131886473);
        Call<ApiResponse<String>> call = ApiClient.getService().fetchPasswdModifyVerificationCode();
        call.enqueue(new Callback<ApiResponse<String>>()
        {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response)
            {
                e();

                // On success the countdown keeps running. The data field holds a phone number,
                // which goes into the hint only when it is not blank.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    String phoneNumber = response.body().getData();

                    if (!RepairHelper.isBlank(phoneNumber))
                    {
                        String hint = String.format(getResources().getString(2131886874), phoneNumber);
                        codeHint.setText(hint);
                    }
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // The server rejected the request: stop the countdown, re-enable the view with
                    // its idle text and show an error message.
                    countDownTimer.cancel();
                    sendCodeView.setEnabled(true);
                    sendCodeView.setText(getString(2131886586));

                    s(getString(2131886228));
                }
                else
                {
                    // HTTP error: a login redirect is handed off and returns early, leaving the
                    // countdown running. Other errors reset the view without a message.
                    if (RepairHelper.isLoginRedirect(response))
                    {
                        RepairHelper.handleHttpRedirect(response, PayPasswdModifyVerifyActivity.this, false);
                        return;
                    }

                    countDownTimer.cancel();
                    sendCodeView.setEnabled(true);
                    sendCodeView.setText(getString(2131886586));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t)
            {
                Log.e("Repair", "Get verification code failed.", t);

                e();
                // A network failure resets the view the same way a rejected request does and also
                // shows the message.
                countDownTimer.cancel();
                sendCodeView.setEnabled(true);
                sendCodeView.setText(getString(2131886586));

                s(getString(2131886228));
            }
        });
    }

    public void onClickSubmit(View v)
    {
        // There is no length check here. The button state from updateSubmitState is what keeps
        // short codes out.
        String code = codeInput.getText().toString();

        ModifyPayPasswordRequest request = new ModifyPayPasswordRequest();
        request.setCode(code);
        request.setOldPassword(oldPassword);
        request.setNewPassword(newPassword);

        h(2131886473);
        Call<BaseResponse> call = ApiClient.getService().modifyPayPassword(request);
        call.enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                e();

                // PayPasswdModifyConfirmActivity checks for 18001 and then returns 17324 back
                // through the chain.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    setResult(18001);
                    finish();
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // The server's own error text is shown, and the page stays open so the code
                    // can be retyped.
                    s(response.body().getError());
                }
                else
                {
                    if (RepairHelper.isLoginRedirect(response))
                    {
                        // The redirect is handled elsewhere, and the return skips the generic
                        // failure message.
                        RepairHelper.handleHttpRedirect(response, PayPasswdModifyVerifyActivity.this, false);
                        return;
                    }

                    s(getString(2131886873));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t)
            {
                Log.e("Repair", "Modify pay password failed.", t);

                e();
                s(getString(2131886873));
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // The timer exists only after a send tap. Cancelling it stops ticks from updating views
        // after the activity is gone.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 更新提交按钮状态。
     */
    public final void updateSubmitState()
    {
        String code = codeInput.getText().toString();

        // The button is disabled for blank input or fewer than four characters: "123" stays
        // disabled, while "1234" enables it.
        if (RepairHelper.isBlank(code) || code.length() < 4)
        {
            submitButton.setEnabled(false);
        }
        else
        {
            submitButton.setEnabled(true);
        }
    }
}
