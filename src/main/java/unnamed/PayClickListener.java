/*
 * Handles the course page's bottom buy button. It does nothing until the detail activity and its
 * course detail exist, sends users who are not logged in to login, opens CourseBuyActivity for
 * charged courses and VIPGoodsActivity for anything else.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.vip.activity.VIPGoodsActivity;
import com.ixvorix.repair.ui.vod.course.CourseBottomView;
import com.ixvorix.repair.ui.vod.course.CourseBuyActivity;
import com.ixvorix.repair.ui.vod.course.CourseDetailActivity;

/**
 * 课程底部购买按钮：收费课程去确认订单（余额支付），VIP 课程去开通会员
 */
public final class PayClickListener implements View.OnClickListener {
    public final CourseBottomView bottomView;

    public PayClickListener(CourseBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {
        CourseDetailActivity activity = bottomView.detailActivity;
        if (activity == null || activity.courseDetail == null) {
            return;
        }
        // Login comes first; the purchase screens are opened only for logged-in users.
        if (!UserSession.isLoggedIn()) {
            AccountLoginActivity.launchForResult(activity, false);
            return;
        }
        if (ChargeType.CHARGE.isSelf(activity.courseDetail.getCharge())) {
            Bundle bundle = new Bundle();
            // The course travels under the key course; the buy screen is started with request code
            // 100 and the VIP screen with 94234.
            bundle.putSerializable("course", activity.course);
            RepairHelper.startActivityForResultWithBundle(activity, CourseBuyActivity.class, 100, bundle);
        } else {
            RepairHelper.startActivityForResultWithBundle(activity, VIPGoodsActivity.class, 94234, new Bundle());
        }
    }
}
