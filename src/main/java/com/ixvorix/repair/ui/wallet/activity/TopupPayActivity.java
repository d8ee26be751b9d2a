/*
 * Shows the chosen product's price and pays for it through the WeChat SDK. wechatPay asks the
 * server to create a recharge order, records its trade number, and sends a PayReq. The payment
 * outcome travels through the static fields: updatePaySuccess records success only while
 * waitingForPay is set and the trade number matches. onResume consumes that state and either opens
 * TopupResultActivity or shows a failure toast. Whatever the result screen returns, this activity
 * then finishes with 94236.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixvorix.repair.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.RechargeOrderRequest;
import unnamed.RepairHelper;
import unnamed.TopupGoods;
import unnamed.VipPayOrder;
import unnamed.WXApiManager;

/**
 * 充值支付页面。
 */
public class TopupPayActivity extends ToolbarActivity {


    /**
     * 微信支付请求时，设置了true；支付完成时，设置为false。
     */
    public static boolean waitingForPay = false;


    /**
     * 支付是否成功。
     */
    public static boolean paySucceeded = false;


    /**
     * 微信支付请求交易单号。
     */
    public static String pendingTradeNo = null;


    public TextView priceView;

    public TopupGoods goods;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_topup_pay);

        // 获取传递的参数
        Intent intent = getIntent();
        // The "goods" extra must be present, because its price is read a few lines below.
        goods = (TopupGoods) intent.getSerializableExtra("goods");

        priceView = this.findViewById(R.id.txt_fee);

        v("订单支付", null, null);

        priceView.setText(String.valueOf(goods.getPrice()));

        // The static state is reset on each creation so that an earlier attempt's result cannot be
        // picked up by this one.
        waitingForPay = false;
        paySucceeded = false;
        pendingTradeNo = null;
    }


    // 记录微信支付结果，仅在等待支付时生效
    public static void updatePaySuccess(String tradeNo, boolean success) {
        // Calls made outside the waiting window are ignored. Inside it, with pendingTradeNo "T1",
        // a call with ("T1", true) sets success, while ("T2", true), ("T1", false) or a null trade
        // number set failure.
        if (waitingForPay) {
            if (success && tradeNo != null && tradeNo.equals(pendingTradeNo)) {
                paySucceeded = true;
            } else {
                paySucceeded = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (waitingForPay) {
            // The flag is cleared before the outcome is checked, so one payment is handled once
            // even if onResume runs again.
            waitingForPay = false;

            if (paySucceeded) {
                // 支付成功
                String tradeNo = pendingTradeNo;

                // 跳转支付结果页面
                Intent intent = new Intent(this, TopupResultActivity.class);
                intent.putExtra("trade_no", tradeNo);
                // Request code 983628 is the one onActivityResult checks for.
                startActivityForResult(intent, 983628);

            } else {
                // 支付失败
                s("充值失败");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 收到支付结果
        if (requestCode == 983628) {
            setResult(94236);
            finish();
            return;
        }
    }

    public void onClickSubmit(View view) {
        wechatPay();
    }


    /**
     * 微信支付。
     */
    private void wechatPay() {
        // The client is checked before ordering, so no server order is created when it cannot be
        // opened.
        if (!WXApiManager.getWxApi().isWXAppInstalled()) {
            s("您还未安装微信客户端");
            return;
        }

        q("创建订单中...");

        RechargeOrderRequest orderRequest = new RechargeOrderRequest();
        orderRequest.setGoodsId(goods.getId());

        // 请求服务端下单
        ApiClient.getService().createRechargeOrder(orderRequest).enqueue(new Callback<ApiResponse<VipPayOrder>>() {
            @Override
            public void onResponse(Call<ApiResponse<VipPayOrder>> call, Response<ApiResponse<VipPayOrder>> response) {
                TopupPayActivity.this.e();

                if (response.isSuccessful() && response.body().isOkey()) {
                    VipPayOrder payOrder = response.body().getData();

                    // The waiting state and trade number are set before sendReq, so an outcome
                    // reported through updatePaySuccess before onResume is matched against this
                    // order.
                    waitingForPay = true;
                    paySucceeded = false;
                    pendingTradeNo = payOrder.getTradeNo();

                    PayReq request = new PayReq();
                    request.appId = payOrder.getAppId();
                    request.partnerId = payOrder.getPartnerId();
                    request.prepayId = payOrder.getPrepayId();
                    request.nonceStr = payOrder.getNonceStr();
                    request.timeStamp = payOrder.getTimeStamp();
                    request.packageValue = payOrder.getPackageValue();
                    request.sign = payOrder.getSign();
                    // The trade number is also carried in extData, alongside pendingTradeNo.
                    request.extData = payOrder.getTradeNo();

                    WXApiManager.getWxApi().sendReq(request);

                } else if (response.isSuccessful() && !response.body().isOkey()) {
                    // On a server rejection or a failed request, waitingForPay stays false, so
                    // onResume shows nothing extra.
                    s(response.body().getError());

                } else if (RepairHelper.isLoginRedirect(response)) {
                    RepairHelper.handleHttpRedirect(response, TopupPayActivity.this, true);

                } else {
                    s("支付失败");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<VipPayOrder>> call, Throwable e) {
                Log.e("Repair", "Create order failed.", e);

                TopupPayActivity.this.e();

                s("支付失败");
            }
        });

    }


}
