/*
 * Click handler for the withdraw button on the referral commission screen. It scans the adapter's
 * items in list order and opens a withdraw dialog for the first withdrawable month, or shows a
 * toast if there is none.
 */
package unnamed;

import android.view.View;

import com.ixvorix.repair.ui.rebate.activity.MonthlyCommissionActivity;

/**
 * 推广返佣页的提现按钮：对列表中第一个可提现的月份申请提现。
 */
public final class CommissionClickListener implements View.OnClickListener {

    public final MonthlyCommissionActivity activity;

    public CommissionClickListener(MonthlyCommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The first withdrawable item wins and the method returns; later months are not offered.
        for (Object item : activity.adapter.e) {
            MonthlyCommission commission = (MonthlyCommission) item;
            if (commission.isWithdrawable()) {
                MonthlyCommissionDialog dialog = new MonthlyCommissionDialog(activity);
                dialog.activity = activity;
                dialog.commission = commission;
                dialog.show();
                return;
            }
        }

        // Reached when the list is empty or no month is withdrawable.
        activity.showToast("暂无可提现的佣金");
    }
}
