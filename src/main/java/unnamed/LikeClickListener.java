/*
 * Toggles a like on one answer in an issue's comment list. A logged-out user is sent to login
 * instead. Otherwise a vote request is built from the activity's issue and the comment. On success
 * the activity reloads all comments rather than editing the local item.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;
import com.ixvorix.repair.ui.issue.adapter.IssueCommentAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 给回答点赞或取消点赞
 */
public final class LikeClickListener implements View.OnClickListener {
    public final IssueCommentAdapter adapter;
    public final BasicUserInfo user;
    public final IssueComment comment;

    public LikeClickListener(IssueCommentAdapter adapter, BasicUserInfo user, IssueComment comment) {
        this.adapter = adapter;
        this.user = user;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        final IssueDetailActivity activity = adapter.activity;
        if (!UserSession.isLoggedIn()) {
            AccountLoginActivity.launchForResult(activity, false);
            return;
        }
        IssueCommentLike request = new IssueCommentLike();
        request.setIssueId(activity.issueDetail.getId());
        request.setCommentId(comment.getId());
        // Sends the opposite of the current state, so a liked comment is unliked. The local flag
        // stays as it is until the reload.
        request.setLike(!comment.isLike());
        ApiClient.getApiService().voteComment(request).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful() && response.body().isOkey()) {
                    activity.reloadComments();
            } else if (response.isSuccessful()) {
                activity.showToast(response.body().getError());
            } else {
                RepairHelper.handleHttpRedirect(response, activity, false);
            }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Log.e("Repair", "Vote comment failed.", t);
            }
        });
    }
}
