/*
 * Last step of the forgotten-payment-password flow: the user asks for a verification code, types
 * it, and submits the complete request. onClickSendVerificationCode starts a 60-second countdown
 * that disables the send link, then asks the server for a code. On success, the returned string is
 * formatted into the hint text. On any failure other than a login redirect, the countdown is
 * cancelled and the link is restored. updateSubmitButton enables submit once at least four
 * characters are typed. onClickSubmit adds the code to the request received from the confirm
 * screen and posts it; success sets result 19501 and closes this screen.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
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
import unnamed.ForgetPayPasswordRequest;
import unnamed.RepairHelper;

/**
 * 忘记支付密码重设.
 *
 */
public class PayPasswdForgetVerifyActivity extends ToolbarActivity
{
    public static final int DEFAULT_FLAG = 0;

    public AppCompatTextView hintText;

    public AppCompatEditText codeInput;

    public AppCompatTextView sendCodeView;

    public AppCompatButton submitButton;

    /**
     * Request carried over from the confirm screen with the name, ID and password already set;
     * onClickSubmit adds the code.
     */
    public ForgetPayPasswordRequest request;

    /**
     * Created on each tap of the send link and kept here so the network callbacks and onDestroy
     * can cancel it. It is null until the first tap.
     */
    public CountDownTimer countDownTimer;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_passwd_forget_verify);

        request = (ForgetPayPasswordRequest) getIntent()
                .getSerializableExtra("request");

        hintText = findViewById(R.id.hint_msg_text);
        codeInput = findViewById(R.id.input_code);

        sendCodeView = findViewById(R.id.get_code);

        submitButton = findViewById(R.id.forget_submit_btn);

        setupToolbar("忘记支付密码", null, null);

        // The code input gets a watcher built with this activity and a number.
        codeInput.addTextChangedListener(new CodeTextWatcher(this, 3));

        // Sets the initial state before any typing; an empty code keeps submit disabled.
        updateSubmitButton();
    }

    /**
     * 更新提交按钮.
     */
    public final void updateSubmitButton()
    {
        String code = codeInput.getText().toString();

        // Length is counted on the untrimmed text. For example, "123" keeps the button disabled
        // and "1234" enables it.
        if (RepairHelper.isBlank(code) || code.length() < 4)
        {
            submitButton.setEnabled(false);
        }
        else
        {
            submitButton.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Cancelling stops later ticks from updating the views of a destroyed activity. The null
        // check covers the case where no code was ever requested.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码.
     */
    public void onClickSendVerificationCode(View view)
    {
        // Each tap creates a new timer and overwrites the field. It ticks every 1000 ms for 60000
        // ms, and millisUntilFinished / 1000 gives whole seconds; for example, a tick with 45700
        // ms left shows 45.
        countDownTimer = new CountDownTimer(60 * 1000, 1000)
        {

            @Override
            public void onTick(long millisUntilFinished)
            {
                sendCodeView.setText(String.format(Locale.CHINA,
                        getString(R.string.hint_get_verification_code_again),
                        millisUntilFinished / 1000));
            }

            @Override
            public void onFinish()
            {
                // When the countdown runs out, the link is enabled again and gets back its
                // original label.
                sendCodeView.setEnabled(true);
                sendCodeView.setText(getString(R.string.hint_get_verification_code_btn));
            }
        };
        countDownTimer.start();

        // Disabled before the request is sent, so the link cannot be tapped again while the
        // countdown runs.
        sendCodeView.setEnabled(false);

        showLoading(R.string.hint_submit);
        ApiClient.getService().fetchPayPasswdForgetVerificationCode()
                .enqueue(new Callback<ApiResponse<String>>()
                {
                    @Override
                    public void onResponse(Call<ApiResponse<String>> call,
                            Response<ApiResponse<String>> response)
                    {
                        if (response.isSuccessful()
                                && response.body().isOkey())
                        {
                            hideLoading();

                            String tel = response.body().getData();
                            // A blank value leaves the hint text unchanged.
                            if (!RepairHelper.isBlank(tel))
                            {
                                String format = getResources()
                                        .getString(R.string.verify_code_hint);
                                String hintMsg = String.format(format, tel);
                                hintText.setText(hintMsg);
                            }
                        }
                        else if (response.isSuccessful()
                                && !response.body().isOkey())
                        {
                            hideLoading();

                            // A rejected request stops the countdown early, so the user can retry
                            // at once.
                            countDownTimer.cancel();
                            sendCodeView.setEnabled(true);
                            sendCodeView.setText(getString(
                                    R.string.hint_get_verification_code_btn));
                            showToast(getString(R.string.verify_code_fail));
                        }
                        else if (RepairHelper.isLoginRedirect(response))
                        {
                            hideLoading();

                            // In the redirect branch the countdown is left running.
                            RepairHelper.handleHttpRedirect(response,
                                    PayPasswdForgetVerifyActivity.this, false);
                        }
                        else
                        {
                            // Any other HTTP response restores the link without showing a toast.
                            hideLoading();

                            countDownTimer.cancel();
                            sendCodeView.setEnabled(true);
                            sendCodeView.setText(getString(
                                    R.string.hint_get_verification_code_btn));
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<String>> call,
                            Throwable t)
                    {
                        Log.e("Repair", "Get verification code failed.", t);

                        hideLoading();

                        countDownTimer.cancel();
                        sendCodeView.setEnabled(true);
                        sendCodeView.setText(getString(
                                R.string.hint_get_verification_code_btn));

                        showToast(getString(R.string.verify_code_fail));
                    }
                });
    }

    /**
     * 点击提交.
     */
    public void onClickSubmit(View view)
    {
        // The code is taken exactly as typed and written into the request; a retry after a failure
        // overwrites it.
        String code = codeInput.getText().toString();
        request.setCode(code);

        showLoading(R.string.hint_submit);
        ApiClient.getService().forgetPayPassword(request)
                .enqueue(new Callback<BaseResponse>()
                {
                    @Override
                    public void onResponse(Call<BaseResponse> call,
                            Response<BaseResponse> response)
                    {
                        if (response.isSuccessful()
                                && response.body().isOkey())
                        {
                            hideLoading();

                            // 19501 is the success code that PayPasswdForgetConfirmActivity checks
                            // for its request code 19423.
                            setResult(19501);

                            finish();
                        }
                        else if (response.isSuccessful()
                                && !response.body().isOkey())
                        {
                            hideLoading();

                            // A not-ok body shows the server's own error text, and this screen
                            // stays open so the code can be corrected.
                            showToast(response.body().getError());
                        }
                        else if (RepairHelper.isLoginRedirect(response))
                        {
                            hideLoading();

                            RepairHelper.handleHttpRedirect(response,
                                    PayPasswdForgetVerifyActivity.this, false);
                        }
                        else
                        {
                            hideLoading();

                            showToast(getString(R.string.forget_pay_password_fail));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call,
                            Throwable t)
                    {
                        // A network or conversion failure is logged with its throwable before the
                        // failure toast.
                        Log.e("Repair",
                                "Forget pay password failed.", t);

                        hideLoading();

                        showToast(getString(R.string.forget_pay_password_fail));
                    }
                });
    }
}
