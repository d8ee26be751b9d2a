/*
 * Click handler that opens the picture attached to an issue answer in a full-screen preview.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.issue.adapter.IssueCommentAdapter;

import java.util.Collections;

/**
 * 查看回答里的图片
 */
public final class CommentPictureClickListener implements View.OnClickListener {
    public final IssueCommentAdapter adapter;
    public final IssueComment comment;

    public CommentPictureClickListener(IssueCommentAdapter adapter, IssueComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        // The single URL is wrapped in a one-element list so the viewer's list-based API can show
        // it.
        ImageViewer.openPreview2(0, adapter.activity, Collections.singletonList(comment.getPictureUrl()));
    }
}
