/*
 * Retry task for payment result pages that queries an order's payment status again. The target is
 * cast by kind: 1 means a TopupResultActivity and any other value a VIPPurchaseResultActivity, so
 * a mismatched target throws ClassCastException. Each path switches the status layout to state 1,
 * then enqueues the query for that activity's tradeNo with its own callback.
 */
package unnamed;

import com.ixvorix.repair.ui.vip.activity.VIPPurchaseResultActivity;
import com.ixvorix.repair.ui.wallet.activity.TopupResultActivity;

/**
 * 支付结果页的重试：重新查询订单支付结果。
 * kind：1 充值结果，2 购买VIP会员结果。
 */
public final class ActivityReloadListener implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityReloadListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            TopupResultActivity activity = (TopupResultActivity) target;
            activity.statusLayout.switchStatus(1);
            ApiClient.getService().fetchOrderPaymentResult(activity.tradeNo).enqueue(new OrderPaymentResultCallback(activity));
        } else {
            VIPPurchaseResultActivity activity = (VIPPurchaseResultActivity) target;
            activity.statusLayout.switchStatus(1);
            ApiClient.getInstance().fetchOrderPaymentResult(activity.tradeNo).enqueue(new PaymentResultCallback(activity));
        }
    }
}
