/*
 * Reply-entry click handler for a closed question thread. Every click only shows a toast, through
 * the adapter's activity, saying the Q&A is closed.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.issue.adapter.IssueCommentAdapter;

/**
 * 已关闭的问答不能再回复
 */
public final class ReplyEntryClickListener implements View.OnClickListener {
    public final IssueCommentAdapter adapter;

    public ReplyEntryClickListener(IssueCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.activity.showToast("问答已关闭");
    }
}
