/*
 * Collects the old phone number, password, new phone number and verification code for a
 * phone-number change, and sends two requests through ApiClient: one asks for a code and one
 * submits the change. Both click handlers first call buildChangeRequest, which checks the four
 * inputs and returns null to stop the action. Asking for a code starts a 60-second countdown on
 * the send button, and the countdown is cancelled and the button restored if the server refuses or
 * the call fails. A successful change clears UserSession and restarts MainActivity in a new,
 * cleared task.
 */
package com.ixvorix.repair.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.main.activity.MainActivity;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.BaseResponse;
import unnamed.ChangePhoneNumberRequest;
import unnamed.RepairHelper;
import unnamed.UserSession;

public class ChangePhoneNumberActivity extends ToolbarActivity
{
    public ImageView passwordToggleIcon;

    public EditText phoneNumberInput;

    public EditText passwordInput;

    public EditText newPhoneNumberInput;

    public TextView sendCodeButton;

    public EditText codeInput;

    /**
     * Holds only the most recently started countdown; each code request replaces it, and the
     * response callbacks and onDestroy cancel whatever it holds at that moment.
     */
    public CountDownTimer countDownTimer;

    /**
     * Records which input type onClickShowPassword last applied; it starts false, which matches a
     * masked password field.
     */
    public boolean passwordVisible = false;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_change_phone_number);

        phoneNumberInput = (EditText) findViewById(R.id.input_old_phone_number);
        passwordToggleIcon = (ImageView) findViewById(R.id.input_show_password_icon);
        passwordInput = (EditText) findViewById(R.id.input_password);
        newPhoneNumberInput = (EditText) findViewById(R.id.input_new_phone_number);
        sendCodeButton = (TextView) findViewById(R.id.btn_send_code);
        codeInput = (EditText) findViewById(R.id.input_verification_code);

        setupToolbar("更改手机号", null, null);
    }

    @Override
    protected void onDestroy()
    {
        // Stops a running countdown so its onTick and onFinish cannot update sendCodeButton after
        // the activity is gone; the field is null if no code was ever requested.
        if (null != countDownTimer)
        {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void onClickSendVerificationCode(View view)
    {
        // Passing false skips the code check, because at this step the user has no code to enter
        // yet.
        final ChangePhoneNumberRequest changePhoneNumberRequest = buildChangeRequest(false);
        if (null == changePhoneNumberRequest)
        {
            return;
        }

        // Runs 60 000 ms in 1 000 ms steps; the button is enabled again only in onFinish or when a
        // refused or failed response cancels the timer.
        countDownTimer = new CountDownTimer(60 * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Shows whole seconds left, rounded down: 59 400 ms remaining gives 59.
                String buttonTxt = String.format(Locale.CHINA, getString(R.string.string_btn_send_code_count_down), Long.valueOf(millisUntilFinished / 1000));
                sendCodeButton.setText(buttonTxt);
            }

            @Override
            public void onFinish()
            {
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(getString(R.string.string_btn_send_code));
            }
        };

        countDownTimer.start();

        // Disabled before the request is queued, so repeated taps cannot start overlapping timers
        // or duplicate code requests.
        sendCodeButton.setEnabled(false);

        showLoadingDialog(R.string.text_loading);

        ApiClient.getApiService().fetchChangePhoneNumberCode(changePhoneNumberRequest).enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                dismissLoadingDialog();

                // On success the countdown keeps running, so the button stays locked until the
                // full minute has passed.
                if (response.isSuccessful() && response.body().isOkey())
                {
                    return;
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // The server refused: stop the timer and restore the button text at once so
                    // the user can ask again straight away.
                    countDownTimer.cancel();
                    sendCodeButton.setEnabled(true);
                    sendCodeButton.setText(getString(R.string.string_btn_send_code));

                    String error = response.body().getError();
                    // Uses the generic server error text when the body carries no message.
                    if (RepairHelper.isBlank(error))
                    {
                        error = getString(R.string.http_server_error);
                    }

                    showToast(error);
                    return;
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    // On a login redirect RepairHelper handles navigation, and the countdown is
                    // left running.
                    RepairHelper.handleHttpRedirect(response, ChangePhoneNumberActivity.this, false);
                    return;
                }

                // Any other unsuccessful HTTP response also resets the button, but no toast is
                // shown.
                countDownTimer.cancel();
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(getString(R.string.string_btn_send_code));
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t)
            {
                // A network or parsing failure gets the same reset as a refused request, plus the
                // generic error toast.
                Log.e("Repair", "Get verification code failed.", t);

                dismissLoadingDialog();
                countDownTimer.cancel();
                sendCodeButton.setEnabled(true);
                sendCodeButton.setText(getString(R.string.string_btn_send_code));

                showToast(getString(R.string.http_server_error));
            }
        });
    }

    /**
     * Each tap flips passwordVisible and switches passwordInput between plain and masked text, and
     * sets the eye icon to match.
     */
    public void onClickShowPassword(View view)
    {
        passwordVisible = !passwordVisible;
        if (passwordVisible)
        {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordToggleIcon.setImageResource(R.drawable.ic_eye_open);
        }
        else
        {
            passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordToggleIcon.setImageResource(R.drawable.ic_eye_close);
        }
    }

    public void onClickSubmit(View view)
    {
        // Passing true also requires a verification code of at least four characters.
        final ChangePhoneNumberRequest changePhoneNumberRequest = buildChangeRequest(true);
        if (null == changePhoneNumberRequest)
        {
            return;
        }

        ApiClient.getApiService().changePhoneNumber(changePhoneNumberRequest).enqueue(new Callback<BaseResponse>()
        {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
            {
                dismissLoadingDialog();

                if (response.isSuccessful() && response.body().isOkey())
                {
                    String toastMsg = "更改手机号成功，请重新登录";
                    showToast(toastMsg);

                    // The session is cleared before MainActivity starts, so the new task begins
                    // logged out.
                    UserSession.clearSession();

                    Intent intent = new Intent(ChangePhoneNumberActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the current
                    // task, this one included, so Back cannot return to the settings screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    return;
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    // Shows the server's error text exactly as given; no fallback text is
                    // substituted here.
                    showToast(response.body().getError());
                    return;
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    RepairHelper.handleHttpRedirect(response, ChangePhoneNumberActivity.this, false);
                    return;
                }

                String toastMsg = "更改手机号失败";
                showToast(toastMsg);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t)
            {
                Log.e("Repair", "Change phone number failed.", t);

                dismissLoadingDialog();

                String toastMsg = "更改手机号失败";
                showToast(toastMsg);
            }
        });
    }

    /**
     * Checks the inputs in a fixed order (old phone, password, new phone, then code) and stops at
     * the first failure with that field's toast and a null result, which both callers treat as "do
     * nothing". For example, a 10-character old number fails its length check, and the password is
     * never read.
     */
    public final ChangePhoneNumberRequest buildChangeRequest(boolean checkCode)
    {
        // Validate old phone number
        String phoneNumber = phoneNumberInput.getText().toString();
        // Only emptiness and length are checked, so any 11 or more characters pass, whatever they
        // are.
        if (RepairHelper.isBlank(phoneNumber) || phoneNumber.length() < 11)
        {
            showToastRes(R.string.error_string_phone_number);
            return null;
        }

        // Validate password
        String password = passwordInput.getText().toString();
        if (RepairHelper.isBlank(password) || password.length() < 6)
        {
            showToastRes(R.string.error_string_password);
            return null;
        }

        // Validate new phone number
        String newPhoneNumber = newPhoneNumberInput.getText().toString();
        if (RepairHelper.isBlank(newPhoneNumber) || newPhoneNumber.length() < 11)
        {
            showToastRes(R.string.error_string_new_phone_number);
            return null;
        }

        // Validate verification code
        String code = codeInput.getText().toString();
        // When checkCode is false, the field's contents are ignored and the constant below is sent
        // instead.
        if (checkCode)
        {
            if (RepairHelper.isBlank(code) || code.length() < 4)
            {
                showToastRes(R.string.error_string_verification_code);
                return null;
            }
        }
        else
        {
            code = "666666";
        }

        ChangePhoneNumberRequest changePhoneNumberRequest = new ChangePhoneNumberRequest();
        changePhoneNumberRequest.setPhoneNumber(phoneNumber);
        changePhoneNumberRequest.setNewPhoneNumber(newPhoneNumber);
        changePhoneNumberRequest.setPassword(password);
        changePhoneNumberRequest.setCode(code);

        return changePhoneNumberRequest;
    }
}
