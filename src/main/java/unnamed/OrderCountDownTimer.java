/*
 * Countdown for an unpaid order. It ticks once a second to show the remaining time, then hides the
 * text and reloads the order.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;

/**
 * 订单详情的待付款倒计时：每秒显示剩余支付时间，到时重新加载订单
 */
public final class OrderCountDownTimer extends CountDownTimer
{
    public final OrderDetailActivity activity;

    public OrderCountDownTimer(OrderDetailActivity activity, long millisInFuture)
    {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        activity.countdownText.setVisibility(View.VISIBLE);
        // Milliseconds become whole seconds by integer division, e.g. 90500 gives 90.
        activity.countdownText.setText("剩余支付时间 " + RepairHelper.getDurationBreakdown(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish()
    {
        activity.countdownText.setVisibility(View.GONE);
        // Cleared before reloading, so the activity no longer holds a finished timer.
        activity.countDownTimer = null;
        activity.loadOrderDetail();
    }
}
