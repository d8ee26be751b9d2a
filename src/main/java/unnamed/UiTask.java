/*
 * Runnable that asks for an SMS verification code for one phone number. It builds a
 * PhoneCodeRequest holding only the phone number. Type 1 treats holder as AccountLoginActivity and
 * calls fetchLoginVerificationCode, type 2 treats it as PasswordForgetActivity and calls
 * fetchResetVerificationCode, and any other type sends nothing. An ok reply restarts that screen's
 * countdown. A non-ok reply shows the server's error through s, and other failures show a fixed
 * failure string through r.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.account.activity.PasswordForgetActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 人机校验通过后在主线程请求短信验证码：1 登录，2 找回密码；发送成功后开始倒计时
 */
public final class UiTask implements Runnable
{
    /**
     * holder is cast according to type. It must be an AccountLoginActivity for 1 and a
     * PasswordForgetActivity for 2, otherwise run throws ClassCastException.
     */
    public final Object holder;

    public final String phoneNumber;

    public final String code;

    public final int type;

    public UiTask(Object holder, String phoneNumber, String code, int type)
    {
        this.holder = holder;
        this.phoneNumber = phoneNumber;
        this.code = code;
        this.type = type;
    }

    @Override
    public void run()
    {
        PhoneCodeRequest body = new PhoneCodeRequest();
        body.setPhoneNumber(phoneNumber);

        switch (type)
        {
            case 1:
            {
                final AccountLoginActivity activity = (AccountLoginActivity) holder;
                // Retrofit's enqueue runs the request in the background and delivers these
                // callbacks on the Android main thread, so they can touch views directly.
                ApiClient.getService().fetchLoginVerificationCode(body).enqueue(new Callback<BaseResponse>()
                {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
                    {
                        if (response.isSuccessful() && response.body() != null && response.body().isOkey())
                        {
                            // The running timer is cancelled before it is replaced, so the old
                            // countdown stops before a new SendCodeTimer takes over sendCodeView.
                            if (activity.countDownTimer != null)
                            {
                                activity.countDownTimer.cancel();
                            }
                            activity.countDownTimer = new SendCodeTimer(activity.sendCodeView);
                            activity.countDownTimer.start();
                            // Moves the cursor to the code field once the code has been sent.
                            activity.codeInput.requestFocus();
                        }
                        else if (response.isSuccessful() && response.body() != null)
                        {
                            activity.s(response.body().getError());
                        }
                        else
                        {
                            activity.r(R.string.alert_send_verification_code_failed);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t)
                    {
                        // Network failures are logged and show the same generic string as HTTP
                        // errors.
                        Log.e("Repair", "Send code failed.", t);
                        activity.r(R.string.alert_send_verification_code_failed);
                    }
                });
                break;
            }
            case 2:
            {
                final PasswordForgetActivity activity = (PasswordForgetActivity) holder;
                ApiClient.getService().fetchResetVerificationCode(body).enqueue(new Callback<BaseResponse>()
                {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response)
                    {
                        if (response.isSuccessful() && response.body() != null && response.body().isOkey())
                        {
                            // Same restart pattern as type 1, but with a DialogHelper bound to
                            // noticeText instead of a timer.
                            if (activity.dialogHelper != null)
                            {
                                activity.dialogHelper.cancel();
                            }
                            activity.dialogHelper = new DialogHelper(activity.noticeText);
                            activity.dialogHelper.start();
                        }
                        else if (response.isSuccessful() && response.body() != null)
                        {
                            // Same error split as type 1: server text when the reply was not ok,
                            // generic string otherwise.
                            activity.s(response.body().getError());
                        }
                        else
                        {
                            activity.r(R.string.alert_send_verification_code_failed);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t)
                    {
                        Log.e("Repair", "Send code failed.", t);
                        // Logged, then reported with the shared failure string.
                        activity.r(R.string.alert_send_verification_code_failed);
                    }
                });
                break;
            }
            // Unknown types neither build a callback nor send a request.
            default:
                break;
        }
    }
}
