/*
 * Callback for reloading a repair case's comments, which moves the activity's comment status view
 * into one of three states. A list with items goes to the adapter and shows status 2. An empty
 * list shows status 4 with a placeholder text. Errors of any kind show status 3.
 */
package unnamed;

import android.util.Log;

import com.ixvorix.repair.ui.reapircase.activity.RepairCaseDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 重新加载维修案例的评论
 */
public final class CommentsFetchCallback implements Callback<ApiResponse<CaseCommentsData>> {
    public final RepairCaseDetailActivity activity;

    public CommentsFetchCallback(RepairCaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<CaseCommentsData>> call, Response<ApiResponse<CaseCommentsData>> response) {
        if (response.isSuccessful() && response.body().isOkey()) {
            CaseCommentsData data = response.body().getData();
            // The empty check on the comment list picks the placeholder state over handing an
            // empty list to the adapter.
            if (RepairHelper.isEmptyCollection(data.getCaseComments())) {
                // The tag is set before switchStatus so the status view has its text ready when it
                // switches.
                activity.commentState.tag = "暂无评论";
                activity.commentState.switchStatus(4);
            } else {
                activity.commentAdapter.b(data.getCaseComments());
                activity.commentState.switchStatus(2);
            }
        } else if (response.isSuccessful()) {
            // A successful HTTP call with a failed body passes the server's error text to the
            // error state.
            activity.commentState.tag = response.body().getError();
            activity.commentState.switchStatus(3);
        } else {
            // For HTTP errors the error state is shown first, and then the redirect handler gets
            // the response.
            activity.commentState.switchStatus(3);
            RepairHelper.handleHttpRedirect(response, activity, false);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<CaseCommentsData>> call, Throwable t) {
        Log.e("Repair", "Fetch repair case comment failed.", t);
        // Network failures only log and show the error state; no message text is set here.
        activity.commentState.switchStatus(3);
    }
}
