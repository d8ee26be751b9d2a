/*
 * Click handler on one reply in a repair-case reply list. Logged-out users are sent to the login
 * screen, and replies written by the current user are ignored. Otherwise the reply screen opens,
 * addressed to that reply's author under the adapter's comment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.reapircase.adapter.RepairReplyAdapter;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseReplyActivity;

/**
 * 回复维修案例评论下的某条回复
 */
public final class ReplyActionListener implements View.OnClickListener {
    public final RepairReplyAdapter adapter;
    public final RepairCaseReply reply;

    public ReplyActionListener(RepairReplyAdapter adapter, RepairCaseReply reply) {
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
        Intent intent = new Intent(adapter.activity, RepairCaseReplyActivity.class);
        intent.putExtra("comment", adapter.comment);
        intent.putExtra("toUser", reply.getUser());
        // ReplyButtonClickListener uses the same request code 9363 when replying directly to a
        // comment.
        adapter.activity.startActivityForResult(intent, 9363);
    }
}
