/*
 * On the repair case detail page, builds a ShareDialog for the activity with false as its second
 * argument. It creates the dialog before showing it.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.reapircase.activity.RepairCaseDetailActivity;

/**
 * 分享维修案例（分享的是应用的推广页：案例详情不带网页地址）
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final RepairCaseDetailActivity activity;

    public ActivityClickListener(RepairCaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ShareDialog shareDialog = new ShareDialog(activity, false);
        shareDialog.create();
        shareDialog.show();
    }
}
