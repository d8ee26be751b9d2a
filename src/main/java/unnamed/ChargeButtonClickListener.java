/*
 * Handles the buy button under a case video. Nothing happens until the detail activity and its
 * loaded detail exist, and guests are sent to login. Otherwise it routes by charge type: a paid
 * video the user cannot yet view opens the order screen with the case video in a bundle. Every
 * other case, free or VIP included, opens the VIP goods screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.vip.activity.VIPGoodsActivity;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoBottomView;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoBuyActivity;
import com.ixvorix.repair.ui.vod.casevideo.CaseVideoDetailActivity;

/**
 * 案例视频底部购买按钮：收费视频去确认订单，VIP 视频去开通会员
 */
public final class ChargeButtonClickListener implements View.OnClickListener {
    public final CaseVideoBottomView bottomView;

    public ChargeButtonClickListener(CaseVideoBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {
        CaseVideoDetailActivity activity = bottomView.detailActivity;
        if (activity == null || activity.caseVideoDetail == null) {
            return;
        }
        if (!UserSession.isLoggedIn()) {
            AccountLoginActivity.launchForResult(activity, false);
            return;
        }
        CaseVideoDetail detail = activity.caseVideoDetail;
        // For example, charge 2 with viewable false goes to ordering, while charge 4, or a
        // viewable paid video, falls to the else branch.
        if (ChargeType.CHARGE.isSelf(detail.getCharge()) && !detail.isViewable()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("caseVideo", activity.caseVideo);
            RepairHelper.startActivityForResultWithBundle(activity, CaseVideoBuyActivity.class, 9872135, bundle);
        } else {
            RepairHelper.startActivityForResultWithBundle(activity, VIPGoodsActivity.class, 94234, new Bundle());
        }
    }
}
