/*
 * Opens the reply screen for a comment when its user is clicked. It passes the adapter's activity,
 * source type and reply limit, with null in the fourth slot.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vod.activity.VodVideoReplyActivity;
import com.ixvorix.repair.ui.vod.adapter.VodCommentAdapter;

/**
 * 回复课程或案例视频的评论（不回复自己）
 */
public final class VodCommentReplyClickListener implements View.OnClickListener {
    public final VodCommentAdapter adapter;
    public final BasicUserInfo user;
    public final Comment comment;

    public VodCommentReplyClickListener(VodCommentAdapter adapter, BasicUserInfo user, Comment comment) {
        this.adapter = adapter;
        this.user = user;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        // The logged-in user is read on every click, so the self check uses whoever is signed in
        // at that moment.
        if (user.getId() != UserSession.getUser().getId()) {
            VodVideoReplyActivity.launch(adapter.activity, adapter.sourceType, comment, null, user, adapter.replyLimit);
        }
    }
}
