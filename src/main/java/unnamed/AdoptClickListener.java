/*
 * Click handler whose only effect on any click is to show a fixed toast text through the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.issue.adapter.IssueCommentAdapter;

public final class AdoptClickListener implements View.OnClickListener {

    public final IssueCommentAdapter adapter;

    public AdoptClickListener(IssueCommentAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v)
    {
        adapter.activity.showToast("问答已关闭");

    }

}
