/*
 * Toggles whether the current user follows another user. It sends the reverse of the user's
 * current state and shows a loading dialog for the duration of the call. On success it updates the
 * UserInfo in place and notifies the callback. Every outcome closes the dialog, and every outcome
 * except a login redirect shows a toast.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ralsavia.widget.activity.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 关注、取消关注用户
 */
public final class FollowHelper {
    private FollowHelper() {
    }

    /**
     * 已关注则取消，未关注则关注；成功后更新用户的关注状态并回调
     */
    public static void toggleFollow(final BaseActivity activity, final UserInfo user, final FollowCallback callback) {
        // Without a login no request is sent; the login screen opens instead and the callback is
        // not called.
        if (!UserSession.isLoggedIn()) {
            AccountLoginActivity.launchForResult(activity, false);
            return;
        }
        // For example, isFollow() true gives follow false, so the request unfollows the user.
        final boolean follow = !user.isFollow();
        FollowUserRequest request = new FollowUserRequest();
        request.setUserId(user.getId());
        request.setFollow(follow);
        activity.showLoadingDialog();
        ApiClient.getApiService().followUser(request).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                activity.dismissProgressDialog();
                if (response.isSuccessful() && response.body().isOkey()) {
                    // The local flag changes only after the server accepts the request, so a
                    // failed call leaves the shown state as it was.
                    user.setFollow(follow);
                    activity.showToast(RepairHelper.getFollowMessage(follow, true));
                    callback.onFollowChanged();
                } else if (response.isSuccessful()) {
                    activity.showToast(response.body().getError());
                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, activity, false);
                } else {
                    activity.showToast(RepairHelper.getFollowMessage(follow, false));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.e("Repair", "Follow user failed.", t);
                activity.dismissProgressDialog();
                activity.showToast(RepairHelper.getFollowMessage(follow, false));
            }
        });
    }
}
