/*
 * Opens a ShareDialog for the case-video detail activity when the bottom view's share icon is
 * clicked; with no detail activity set, the click does nothing.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.vod.casevideo.CaseVideoBottomView;

/**
 * 案例视频底部分享
 */
public final class ShareIconClickListener implements View.OnClickListener {
    public final CaseVideoBottomView bottomView;

    public ShareIconClickListener(CaseVideoBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {
        if (bottomView.detailActivity != null) {
            new ShareDialog(bottomView.detailActivity, false).show();
        }
    }
}
