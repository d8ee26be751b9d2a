/*
 * Click handler on one reply under an issue answer. Logged-out users are sent to login, and
 * replies by the current user are ignored. Otherwise IssueReplyActivity opens with the adapter's
 * comment and the reply's author as the addressee.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.issue.adapter.IssueReplyAdapter;
import com.ixvorix.repair.ui.issue.activity.IssueReplyActivity;

/**
 * 回复回答下的某条回复
 */
public final class ReplyUserClickListener implements View.OnClickListener {
    public final IssueReplyAdapter adapter;
    public final IssueReply reply;

    public ReplyUserClickListener(IssueReplyAdapter adapter, IssueReply reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public final void onClick(View view) {
        if (!UserSession.isLoggedIn()) {
            AccountLoginActivity.launchForResult(adapter.activity, false);
            return;
        }
        // 不回复自己
        if (reply.getUser().getId() == UserSession.getUser().getId()) {
            return;
        }
        Intent intent = new Intent(adapter.activity, IssueReplyActivity.class);
        intent.putExtra("issueComment", adapter.comment);
        intent.putExtra("toUser", reply.getUser());
        // Uses request code 3363, which differs from the 9363 used by the repair-case reply
        // listeners.
        adapter.activity.startActivityForResult(intent, 3363);
    }
}
