/*
 * Confirms adopting a comment. It closes the dialog and builds an AdoptCommentRequest from the
 * activity's current issue id and this comment's id. It then shows the loading dialog and enqueues
 * the call, with a CategoryClickListener in mode 5 handling the reply.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;

/**
 * 确认采纳回答为最佳答案
 */
public final class AcceptAnswerListener implements View.OnClickListener {
    public final IssueDetailActivity activity;
    public final ConfirmDialog dialog;
    public final IssueComment comment;

    public AcceptAnswerListener(IssueDetailActivity activity, ConfirmDialog dialog, IssueComment comment) {
        this.activity = activity;
        this.dialog = dialog;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        AdoptCommentRequest request = new AdoptCommentRequest();
        request.setIssueId(activity.issueDetail.getId());
        request.setCommentId(comment.getId());
        activity.showLoadingDialog();
        ApiClient.getApiService().adoptComment(request).enqueue(new CategoryClickListener(5, activity, comment));
    }
}
