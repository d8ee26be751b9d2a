/*
 * After the verification dialog succeeds, posts a UiTask carrying the phone number, the returned
 * code and the value 1 to the login activity's UI thread. The follow-up therefore runs on the main
 * thread, whichever thread delivered onSuccess.
 */
package unnamed;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;

/**
 * 登录页人机校验通过后发送登录验证码
 */
public final class SendCodeCallback implements VerificationCodeDialog.Listener
{
    public final AccountLoginActivity activity;

    public final String phoneNumber;

    public SendCodeCallback(AccountLoginActivity activity, String phoneNumber)
    {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onSuccess(String code)
    {
        activity.runOnUiThread(new UiTask(activity, phoneNumber, code, 1));
    }
}
