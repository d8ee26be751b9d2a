/*
 * Handles the two server replies of the WeChat sign-in: the login reply, and the account-detail
 * reply that a second instance of this class receives. The login stage saves the token from the
 * X-Auth-Token header to the session and stores any access key. It then sends the user to phone
 * registration or password setup, or it enqueues the account-detail request with a stage-1
 * callback. The detail stage copies the saved token onto the returned user record. Every path
 * finishes the hosting activity, and failures clear the session and post an ErrorEvent.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.ixvorix.repair.develop.wxapi.WXEntryActivity;
import com.ixvorix.repair.ui.account.activity.PhoneRegisterActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the WeChat login flow in {@link WXEntryActivity}.
 *
 * <p>Stage 0 handles the login response, any other stage handles the account detail response.
 */
public final class WeixinLoginCallback implements Callback {

    /**
     * Every outcome finishes this activity, and it is also the context used to start follow-up
     * screens.
     */
    public final WXEntryActivity activity;

    /**
     * Stage value given to the chained callback; any value other than 0 routes to
     * handleAccountDetail.
     */
    private static final int STAGE_FETCH_DETAIL = 1;

    public final int stage;

    /**
     * @param activity the hosting Activity
     * @param stage    which stage of the login flow this callback handles
     */
    public WeixinLoginCallback(WXEntryActivity activity, int stage) {
        this.activity = activity;
        this.stage = stage;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (stage) {
            case 0:
                handleLogin(response);
                break;
            default:
                handleAccountDetail(response);
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.e("Repair", "WeiXin login failed.", t);
        // Network or conversion failures at either stage end the same way: the session is wiped,
        // so no half-saved token survives, and the fixed message is posted with no error code.
        UserSession.clearSession();
        EventBus.getDefault().post(new ErrorEvent("登录失败", null));
        activity.finish();
    }

    // ----------------------------------------------------------------
    // Stage 0: login response
    // ----------------------------------------------------------------

    private void handleLogin(Response response) {
        WXEntryActivity wxActivity = activity;

        // Both failure cases clear the session. A 2xx reply whose body is not okey forwards the
        // server's error text and code, while an HTTP error status gets the fixed message.
        if (!response.isSuccessful() || response.body() == null || !((ApiResponse) response.body()).isOkey()) {
            UserSession.clearSession();
            if (response.isSuccessful() && response.body() != null && !((ApiResponse) response.body()).isOkey()) {
                EventBus.getDefault().post(new ErrorEvent(
                        ((ApiResponse) response.body()).getError(),
                        ((ApiResponse) response.body()).getErrorCode()));
                wxActivity.finish();
            } else {
                EventBus.getDefault().post(new ErrorEvent("登录失败", null));
                wxActivity.finish();
            }
            return;
        }

        // The token arrives only in the response header, so a fresh UserStats holding just the
        // token is saved first; the detail stage reads it back from the session.
        String token = response.headers().get("X-Auth-Token");
        UserStats userStats = new UserStats();
        userStats.setToken(token);
        UserSession.saveUser(userStats);

        LoginArgs loginArgs = (LoginArgs) ((ApiResponse) response.body()).getData();
        // A missing or blank access key leaves any stored key unchanged.
        if (loginArgs != null && !RepairHelper.isBlank(loginArgs.getAccessKey())) {
            AccessKeyStore.saveAccessKey(loginArgs.getAccessKey());
        }

        if (loginArgs != null && loginArgs.isPhoneNumberEmpty()) {
            // Phone number not registered — redirect to phone registration
            EventBus.getDefault().post(new LoginSuccessEvent());
            // Success is posted even though registration is still pending, and the activity is
            // finished before the registration screen starts from its context.
            wxActivity.finish();
            wxActivity.startActivity(new Intent(wxActivity, PhoneRegisterActivity.class));
        } else if (loginArgs != null && loginArgs.isPasswordEmpty()) {
            // Phone registered but no password — redirect to password setup
            EventBus.getDefault().post(new LoginSuccessEvent());
            wxActivity.finish();
            // The parsed login data is handed to password setup.
            Navigator.openPasswordSetup(wxActivity, loginArgs);
        } else {
            // Fully registered — proceed to fetch account details
            ApiClient.getApiService().fetchMyAccountDetail()
                    .enqueue(new WeixinLoginCallback(wxActivity, STAGE_FETCH_DETAIL));
        }
    }

    // ----------------------------------------------------------------
    // Stage 1: Fetch account detail after login
    // ----------------------------------------------------------------

    private void handleAccountDetail(Response response) {
        WXEntryActivity wxActivity = activity;

        ApiResponse apiResp = (ApiResponse) response.body();

        if (apiResp == null || !apiResp.isOkey() || apiResp.getData() == null) {
            // With a 2xx status and a body that is not okey, the server's message and code are
            // forwarded; every other failure gets the fixed message.
            if (response.isSuccessful() && apiResp != null && !apiResp.isOkey()) {
                UserSession.clearSession();
                EventBus.getDefault().post(new ErrorEvent(apiResp.getError(), apiResp.getErrorCode()));
                wxActivity.finish();
            } else {
                UserSession.clearSession();
                EventBus.getDefault().post(new ErrorEvent("登录失败", null));
                wxActivity.finish();
            }
            return;
        }

        UserStats userStats = (UserStats) apiResp.getData();
        // The detail reply carries no token, so the one saved at stage 0 is copied onto the new
        // record before it replaces the session user; saving it first would drop the token.
        String updatedToken = UserSession.getUser().getToken();
        userStats.setToken(updatedToken);
        UserSession.saveUser(userStats);

        // The push token is reported only after the full user record is stored.
        TokenReporter.INSTANCE.postPushToken();

        EventBus.getDefault().post(new LoginSuccessEvent());
        wxActivity.finish();
    }
}
