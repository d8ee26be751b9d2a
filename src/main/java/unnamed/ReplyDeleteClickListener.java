/*
 * Click handler that shows a confirmation dialog over the adapter's IssueDetailActivity, asking
 * whether to accept the clicked comment as the best answer. It passes the activity, the dialog and
 * the comment to AcceptAnswerListener to act on confirmation.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;
import com.ixvorix.repair.ui.issue.adapter.IssueCommentAdapter;

public final class ReplyDeleteClickListener implements View.OnClickListener {
    public final IssueCommentAdapter adapter;
    public final IssueComment callback;

    public ReplyDeleteClickListener(IssueCommentAdapter issueCommentAdapter, IssueComment issueComment) {
        this.adapter = issueCommentAdapter;
        this.callback = issueComment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IssueDetailActivity issueDetailActivity = this.adapter.activity;
        // getClass throws NullPointerException here if the adapter has no activity, before any
        // dialog is built.
        issueDetailActivity.getClass();
        ConfirmDialog confirmDialog = new ConfirmDialog(issueDetailActivity);
        confirmDialog.create();
        // The title reads "close Q&A".
        confirmDialog.setTitle("关闭问答");
        confirmDialog.setMessage("您确定将该回答采纳为最佳答案吗？");
        confirmDialog.setConfirmListener(new AcceptAnswerListener(issueDetailActivity, confirmDialog, this.callback));
        confirmDialog.show();
    }
}
