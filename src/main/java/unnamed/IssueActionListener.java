/*
 * On each click, builds a fresh ShareDialog over the issue detail page and shows it.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.issue.activity.IssueDetailActivity;

/**
 * 分享问题（分享的是应用的推广页：问题详情不带网页地址）
 */
public final class IssueActionListener implements View.OnClickListener {
    public final IssueDetailActivity activity;

    public IssueActionListener(IssueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ShareDialog shareDialog = new ShareDialog(activity, false);
        // create() runs before show() so the dialog is fully built before it appears; each click
        // makes a new dialog.
        shareDialog.create();
        shareDialog.show();
    }
}
