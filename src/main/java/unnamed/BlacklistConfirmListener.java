/*
 * Dialog button handler that blocks a comment's author by sending the user's id to the block
 * endpoint while a loading dialog shows. On business success it shows a toast and notifies the
 * comment listener. On a business failure it shows the server's message as a toast. On an HTTP
 * error it passes the response to the redirect helper. On a network failure it shows a generic
 * failure toast.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.ralsavia.widget.activity.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 确认拉黑评论者
 */
public final class BlacklistConfirmListener implements OnDialogButtonClickListener<MessageDialog> {
    public final CommentActions.CommentUpdateListener listener;
    public final BasicUserInfo user;
    public final BaseActivity activity;

    public BlacklistConfirmListener(CommentActions.CommentUpdateListener listener, BasicUserInfo user, BaseActivity activity) {
        this.listener = listener;
        this.user = user;
        this.activity = activity;
    }

    @Override
    public boolean onClick(MessageDialog dialog, View v) {
        BlockUserRequest request = new BlockUserRequest();
        request.setUserId(user.getId());
        // Both callback paths dismiss this dialog first, so it does not stay up after the call
        // ends.
        activity.showLoadingDialog();
        ApiClient.getApiService().addBlockedUser(request).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                activity.dismissProgressDialog();
                if (response.isSuccessful() && response.body().isOkey()) {
                    activity.showToast("已加入黑名单");
                    listener.onBlacklist(user);
            } else if (response.isSuccessful()) {
                activity.showToast(response.body().getError());
            } else {
                RepairHelper.handleHttpRedirect(response, activity, false);
            }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.e("Repair", "Block user failed.", t);
                activity.dismissProgressDialog();
                activity.showToast("加入黑名单失败");
            }
        });
        // Returning false lets the dialog close right away while the request runs in the
        // background.
        return false;
    }
}
