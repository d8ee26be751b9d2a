/*
 * Click listener that opens the page of the user whose ID is in the given user info, using the
 * adapter's context.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vod.adapter.VodCommentAdapter;

public final class CommentLikeListener implements View.OnClickListener {
    public final BasicUserInfo comment;
    public final VodCommentAdapter adapter;

    public CommentLikeListener(final VodCommentAdapter adapter, final BasicUserInfo comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(final View view) {
        Navigator.openUserPage(adapter.mContext, comment.getId());
    }
}
