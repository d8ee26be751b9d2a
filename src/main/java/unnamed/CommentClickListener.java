/*
 * Click handler on an issue answer that opens the reply screen aimed at one user. Guests are sent
 * to login first, and a tap on one's own entry is ignored. The answer and the target user travel
 * as intent extras, and the result returns to the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.issue.adapter.IssueCommentAdapter;
import com.ixvorix.repair.ui.issue.activity.IssueReplyActivity;

/**
 * 回复问题的回答
 */
public final class CommentClickListener implements View.OnClickListener {
    public final IssueCommentAdapter adapter;
    public final BasicUserInfo user;
    public final IssueComment comment;

    public CommentClickListener(IssueCommentAdapter adapter, BasicUserInfo user, IssueComment comment) {
        this.adapter = adapter;
        this.user = user;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        if (!UserSession.isLoggedIn()) {
            // Returning here means no reply screen opens until the user taps again after logging
            // in.
            AccountLoginActivity.launchForResult(adapter.activity, false);
            return;
        }
        // 不回复自己
        if (user.getId() == UserSession.getUser().getId()) {
            return;
        }
        Intent intent = new Intent(adapter.activity, IssueReplyActivity.class);
        // The reply screen reads the answer and target user under these keys, so renaming one
        // breaks the hand-off unless the receiver changes too.
        intent.putExtra("issueComment", comment);
        intent.putExtra("toUser", user);
        // This request code is how the activity's onActivityResult tells this reply result apart
        // from others.
        adapter.activity.startActivityForResult(intent, 3363);
    }
}
