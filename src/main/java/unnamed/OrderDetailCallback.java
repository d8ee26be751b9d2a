/*
 * Retrofit callback for the order-detail screen. An ok body is rendered by show, and only then
 * does the load mode become SilentRefreshLoad and the status view switch to 2. Render exceptions,
 * error bodies, HTTP failures and network failures switch it to 3, except that login redirects go
 * to RepairHelper. show fills every section from the order, then restarts the payment countdown
 * from server-side times.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情的加载结果：显示状态、收货人、商品、金额和订单信息，待付款时开始倒计时
 */
public final class OrderDetailCallback implements Callback<ApiResponse<OrderFullDetail>>
{
    public final OrderDetailActivity activity;

    public OrderDetailCallback(OrderDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse<OrderFullDetail>> call, Response<ApiResponse<OrderFullDetail>> response)
    {
        // body() is read only after isSuccessful(); isOkey() separates server success from
        // server-reported errors.
        if (response.isSuccessful() && response.body().isOkey())
        {
            try
            {
                show(response.body().getData());
                // Reached only if show did not throw; the load mode is set before the status
                // switches to 2.
                activity.loadState = LoadMode.SilentRefreshLoad;
                activity.statusView.switchStatus(2);
            }
            catch (Throwable t)
            {
                Log.e("Repair", "Render order detail failed.", t);
                // A render exception is logged and shown as status 3 instead of propagating out of
                // onResponse.
                activity.statusView.switchStatus(3);
            }
        }
        else if (response.isSuccessful() && !response.body().isOkey())
        {
            // The server's error text goes into tag before the switch to 3.
            activity.statusView.tag = response.body().getError();
            activity.statusView.switchStatus(3);
        }
        else if (RepairHelper.isLoginRedirect(response))
        {
            // Login redirects go to RepairHelper, and the status view is left unchanged.
            RepairHelper.handleHttpRedirect(response, activity, true);
        }
        else
        {
            activity.statusView.switchStatus(3);
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<OrderFullDetail>> call, Throwable t)
    {
        Log.e("Repair", "Fetch order detail failed.", t);
        activity.statusView.switchStatus(3);
    }

    public final void show(OrderFullDetail order)
    {
        // Stored on the activity before any view is filled.
        activity.order = order;

        // 状态
        activity.titleText.setText(order.getStatusText());
        // A null description becomes an empty string, so text from an earlier render is cleared.
        activity.subtitleText.setText(order.getStatusDescription() == null ? "" : order.getStatusDescription());

        StepProgress steps = order.getOrderSteps();
        activity.stepsContainer.setVisibility(steps == null ? View.GONE : View.VISIBLE);
        if (steps != null)
        {
            // The current step is written to stepsView.g before setSteps; a null step list becomes
            // empty.
            activity.stepsView.g = steps.getCurrent();
            activity.stepsView.setSteps(RepairHelper.nullToEmptyList(steps.getSteps()));
        }
        // The info container follows canViewTrack.
        activity.infoContainer.setVisibility(order.isCanViewTrack() ? View.VISIBLE : View.GONE);

        // 收货人
        Receiver receiver = order.getReceiver();
        activity.addressContainer.setVisibility(receiver == null ? View.GONE : View.VISIBLE);
        if (receiver != null)
        {
            activity.receiverDetailText.setText(order.getDeliveryTypeText() == null ? "" : order.getDeliveryTypeText());
            activity.receiverNameText.setText(receiver.getContactName());
            activity.receiverPhoneText.setText(receiver.getContactTel());
            activity.addressText.setText(receiver.getAddress());
        }
        // The remark row is hidden when the remark is null or empty.
        activity.remarkText.setVisibility(TextUtils.isEmpty(order.getRemark()) ? View.GONE : View.VISIBLE);
        activity.remarkText.setText(order.getRemark());

        // 商品
        List<AfterSaleGoods> skus = RepairHelper.nullToEmptyList(order.getSkus());
        // A null SKU list becomes empty before it is passed to adapter.b.
        activity.goodsAdapter.b(skus);

        // 金额
        activity.goodsCountText.setText(activity.getString(R.string.order_amount_tips, order.getNumber()));
        // Fees are in cents, e.g. 1999 becomes "19.99" and 1000 becomes "10.0" through
        // String.valueOf(double).
        activity.freightText.setText(activity.getString(R.string.f_money, String.valueOf(order.getFreightFee() * 1.0 / 100)));
        activity.discountText.setText(activity.getString(R.string.f_money, String.valueOf(order.getDiscountFee() * 1.0 / 100)));
        // payFee is computed once and reused for the total, the pay button and payFeeText.
        String payFee = String.valueOf(order.getPayFee() * 1.0 / 100);
        activity.totalPriceText.setText(activity.getString(R.string.f_money, payFee));
        activity.payButtonText.setText(activity.getString(R.string.order_payFee_tips, payFee));

        // 退款、售后
        activity.footerContainer.setVisibility(order.isCanBulkRefund() || order.isCanAfterSale() ? View.VISIBLE : View.GONE);
        // refundText follows canAfterSale and exchangeText follows canBulkRefund; the footer shows
        // if either holds.
        activity.refundText.setVisibility(order.isCanAfterSale() ? View.VISIBLE : View.GONE);
        activity.exchangeText.setVisibility(order.isCanBulkRefund() ? View.VISIBLE : View.GONE);

        // 订单信息
        activity.orderNoItem.setExtraText(order.getOrderNo());
        // ctime is formatted with a 24-hour date-time pattern.
        activity.createTimeItem.setExtraText(DateUtils.format(order.getCtime(), "yyyy-MM-dd HH:mm:ss"));
        OrderPayment payment = order.getOrderPayment();
        // Hidden when there is no payment or no channel text; the text is still set whenever a
        // payment exists.
        activity.payTypeItem.setVisibility(payment == null || payment.getPayChannelText() == null ? View.GONE : View.VISIBLE);
        if (payment != null)
        {
            activity.payTypeItem.setExtraText(payment.getPayChannelText());
        }

        // The bar shows when any of four actions is allowed; cancel and pay both depend on
        // canPayment.
        activity.bottomBar.setVisibility(order.isCanPayment() || order.isCanConfirmReceive() || order.isCanComment() || order.isCanViewTrack() ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.action_cancel).setVisibility(order.isCanPayment() ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.action_track).setVisibility(order.isCanViewTrack() ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.action_sure).setVisibility(order.isCanConfirmReceive() ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.action_comment).setVisibility(order.isCanComment() ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.action_pay).setVisibility(order.isCanPayment() ? View.VISIBLE : View.GONE);

        // 待付款倒计时
        if (activity.countDownTimer != null)
        {
            // Any running timer is cancelled first, so repeated renders never leave two timers
            // updating countdownText.
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
        // Uses the server's time, not the device clock, and the result is used as milliseconds,
        // e.g. expire 1800000 and server 1200000 leave 600000.
        long remaining = order.getExpireTime() - order.getServerTime();
        activity.payFeeText.setVisibility(order.isCanPayment() ? View.VISIBLE : View.GONE);
        activity.payFeeText.setText(activity.getString(R.string.order_payment_fee, payFee));
        activity.countdownText.setVisibility(View.GONE);
        // No timer starts when payment is not allowed or the order has already expired, so
        // countdownText stays hidden.
        if (order.isCanPayment() && remaining > 0)
        {
            activity.countDownTimer = new OrderCountDownTimer(activity, remaining);
            activity.countDownTimer.start();
        }
    }
}
