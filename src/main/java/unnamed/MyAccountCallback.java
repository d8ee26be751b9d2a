/*
 * Handles the account detail reply in two modes that share one success check. On success the
 * returned user gets the current session token and is saved to UserSession. Mode 0 then refreshes
 * the home tab fragment and sets its loading state; mode 1 opens the invitation code screen or
 * handles a login redirect.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ixvorix.repair.ui.my.activity.MyInvitationCodeActivity;
import com.ixvorix.repair.ui.my.fragment.MyHomeTabFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 取到个人信息后保存到会话；mode 0 刷新“我的”页，mode 1 打开我的邀请码
 */
public final class MyAccountCallback implements Callback<ApiResponse<UserStats>>
{
    /**
     * Holds a MyHomeTabFragment in mode 0 and an Activity otherwise; it is cast according to mode,
     * so a mismatched pair throws ClassCastException.
     */
    public final Object target;

    public final int mode;

    public MyAccountCallback(MyHomeTabFragment fragment)
    {
        this(fragment, 0);
    }

    public MyAccountCallback(Object target, int mode)
    {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<ApiResponse<UserStats>> call, Response<ApiResponse<UserStats>> response)
    {
        boolean ok = response.isSuccessful() && response.body() != null && response.body().isOkey();
        if (ok)
        {
            UserStats user = response.body().getData();
            // The token is copied from the stored session user, so the saved user keeps the
            // current token.
            user.setToken(UserSession.getUser().getToken());
            UserSession.saveUser(user);
        }

        // Any mode other than 0 takes the Activity path below.
        if (0 == mode)
        {
            MyHomeTabFragment fragment = (MyHomeTabFragment) target;
            if (ok)
            {
                fragment.updateUserInfo();
                // State 2 follows the refresh, and state 3 any failure; in this mode a login
                // redirect gets no special handling.
                fragment.loadingHelper.switchStatus(2);
            }
            else
            {
                fragment.loadingHelper.switchStatus(3);
            }
            return;
        }

        Activity activity = (Activity) target;
        if (ok)
        {
            activity.startActivity(new Intent(activity, MyInvitationCodeActivity.class));
        }
        else if (RepairHelper.isLoginRedirect(response))
        {
            // Other failures in the activity mode leave the screen unchanged.
            RepairHelper.handleHttpRedirect(response, activity, false);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<UserStats>> call, Throwable t)
    {
        Log.e("Repair", "Fetch my account detail failed.", t);
        // In the activity mode a network failure is only logged.
        if (0 == mode)
        {
            ((MyHomeTabFragment) target).loadingHelper.switchStatus(3);
        }
    }
}
