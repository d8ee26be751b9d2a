/*
 * Click handler for replying to a repair-case comment, or to a given user under it. The comment
 * and the addressee are fixed when the listener is built for a row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.reapircase.adapter.RepairCaseCommentAdapter;
import com.ixvorix.repair.ui.reapircase.activity.RepairCaseReplyActivity;

/**
 * 回复维修案例的评论
 */
public final class ReplyButtonClickListener implements View.OnClickListener {
    public final RepairCaseCommentAdapter adapter;
    public final BasicUserInfo user;
    public final RepairCaseComment comment;

    public ReplyButtonClickListener(RepairCaseCommentAdapter adapter, BasicUserInfo user, RepairCaseComment comment) {
        this.adapter = adapter;
        this.user = user;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        // Logged-out users get the login screen, and the click stops here.
        if (!UserSession.isLoggedIn()) {
            AccountLoginActivity.launchForResult(adapter.activity, false);
            return;
        }
        // 不回复自己
        if (user.getId() == UserSession.getUser().getId()) {
            return;
        }
        // The reply screen receives the comment and the user being answered as extras.
        Intent intent = new Intent(adapter.activity, RepairCaseReplyActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("toUser", user);
        adapter.activity.startActivityForResult(intent, 9363);
    }
}
