/*
 * Click handler on an article comment that opens the reply screen aimed at one user. Guests are
 * sent to login, and a tap on one's own entry is ignored. The target user is passed as a UserBrief
 * rather than the full user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.article.adapter.ArticleCommentAdapter;
import com.ixvorix.repair.ui.article.activity.ArticleReplyActivity;

/**
 * 回复文章的评论
 */
public final class CommentReplyListener implements View.OnClickListener {
    public final ArticleCommentAdapter adapter;
    public final BasicUserInfo user;
    public final ArticleComment comment;

    public CommentReplyListener(ArticleCommentAdapter adapter, BasicUserInfo user, ArticleComment comment) {
        this.adapter = adapter;
        this.user = user;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        if (!UserSession.isLoggedIn()) {
            // No reply screen opens from this tap; the user must tap again after logging in.
            AccountLoginActivity.launchForResult(adapter.activity, false);
            return;
        }
        // 不回复自己
        if (user.getId() == UserSession.getUser().getId()) {
            return;
        }
        Intent intent = new Intent(adapter.activity, ArticleReplyActivity.class);
        intent.putExtra("comment", comment);
        // 回复页按简要信息读被回复的人
        UserBrief toUser = new UserBrief();
        toUser.setId(user.getId());
        toUser.setNickname(user.getNickname());
        intent.putExtra("toUser", toUser);
        // This request code lets the activity's onActivityResult tell this reply result apart from
        // others.
        adapter.activity.startActivityForResult(intent, 9363);
    }
}
