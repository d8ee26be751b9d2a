/*
 * Shows the chosen goods' price, creates a pay order on the server and hands the returned fields
 * to the WeChat SDK as a PayReq. Three static fields carry the payment across the switch to the
 * WeChat app. The order callback sets paymentInProgress and pendingTradeNo, markPaymentResult
 * records the outcome, and onResume consumes that state when the user returns. On success it opens
 * the purchase result screen with the trade number. Whatever that screen returns, this one reports
 * 94236 and finishes.
 */
package com.ixvorix.repair.ui.vip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.RepairHelper;
import unnamed.VipGoods;
import unnamed.VipOrderRequest;
import unnamed.VipPayOrder;
import unnamed.WXApiManager;

/**
 * 订单支付界面
 */
public class VIPOrderPayActivity extends ToolbarActivity
{
    private static final int REQ_FLAG_PAY_RESULT = 981621;

    public TextView priceView;

    public VipGoods vipGoods;

    public VipOrderRequest orderRequest;

    /**
     * Static, so the state outlives this instance and can be set from code that holds no reference
     * to it; only one payment can be tracked at a time.
     */
    public static boolean paymentInProgress;

    public static boolean paymentSucceeded;

    public static String pendingTradeNo;

    /**
     * Ignored unless a payment is in progress. Success counts only when the reported trade number
     * equals pendingTradeNo. For example, with pending "A", a call with ("B", true) records
     * failure, and so does a null trade number.
     */
    public static void markPaymentResult(String tradeNo, boolean success)
    {
        if (!paymentInProgress)
        {
            return;
        }
        else if (success && tradeNo != null && tradeNo.equals(pendingTradeNo))
        {
            paymentSucceeded = true;
        }
        else
        {
            paymentSucceeded = false;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131493008);

        // Both extras must be present: the price is read from vipGoods at once, and orderRequest
        // is sent unchanged on submit.
        this.vipGoods = (VipGoods) getIntent().getSerializableExtra("vipGoods");
        this.orderRequest = (VipOrderRequest) getIntent().getSerializableExtra("orderRequest");
        this.priceView = findViewById(2131298371);

        setupToolbar("订单支付", null, null);

        this.priceView.setText(String.valueOf(this.vipGoods.getPrice()));

        // The statics are reset on creation to drop anything left over from an earlier instance.
        paymentInProgress = false;
        paymentSucceeded = false;
        pendingTradeNo = null;
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // paymentInProgress is cleared first so each outcome is handled once. If onResume runs
        // before markPaymentResult has set success, paymentSucceeded is still false and the
        // failure toast shows.
        if (paymentInProgress)
        {
            paymentInProgress = false;

            if (paymentSucceeded)
            {
                String tradeNo = pendingTradeNo;
                Intent intent = new Intent(VIPOrderPayActivity.this, VIPPurchaseResultActivity.class);
                intent.putExtra("trade_no", tradeNo);
                startActivityForResult(intent, REQ_FLAG_PAY_RESULT);
            }
            else
            {
                this.showToast("购买VIP会员失败");
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the result screen, whatever its code, ends this screen with 94236.
        if (REQ_FLAG_PAY_RESULT == requestCode)
        {
            setResult(94236);
            finish();
        }
    }

    public void onClickSubmit(View view)
    {
        // Checked before any server call, so no order is created when the WeChat app is missing.
        if (!WXApiManager.getWxApi().isWXAppInstalled())
        {
            showToast("您还未安装微信客户端");
            return;
        }

        showProgressDialog("创建订单中...");

        Call<ApiResponse<VipPayOrder>> call = ApiClient.getInstance().createVIPPayOrder(this.orderRequest);
        call.enqueue(new Callback<ApiResponse<VipPayOrder>>()
        {
            @Override
            public void onResponse(Call<ApiResponse<VipPayOrder>> call, Response<ApiResponse<VipPayOrder>> response)
            {
                // The progress dialog is hidden first on every response path, and onFailure hides
                // it too.
                hideProgressDialog();

                if (response.isSuccessful() && response.body().isOkey())
                {
                    VipPayOrder vipPayOrder = response.body().getData();

                    // State is set before sendReq so it is already in place when the user comes
                    // back and onResume runs.
                    paymentInProgress = true;
                    paymentSucceeded = false;
                    pendingTradeNo = vipPayOrder.getTradeNo();

                    PayReq request = new PayReq();
                    request.appId = vipPayOrder.getAppId();
                    request.partnerId = vipPayOrder.getPartnerId();
                    request.prepayId = vipPayOrder.getPrepayId();
                    request.nonceStr = vipPayOrder.getNonceStr();
                    request.timeStamp = vipPayOrder.getTimeStamp();
                    request.packageValue = vipPayOrder.getPackageValue();
                    request.sign = vipPayOrder.getSign();
                    // The trade number is also sent in extData alongside the signed payment
                    // fields.
                    request.extData = vipPayOrder.getTradeNo();
                    WXApiManager.getWxApi().sendReq(request);
                }
                else if (response.isSuccessful() && !response.body().isOkey())
                {
                    showToast(response.body().getError());
                }
                else if (RepairHelper.isLoginRedirect(response))
                {
                    RepairHelper.handleHttpRedirect(response, VIPOrderPayActivity.this, true);
                }
                else
                {
                    showToast("支付失败");
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<VipPayOrder>> call, Throwable throwable)
            {
                Log.e("Repair", "Create pay order failed.", throwable);

                hideProgressDialog();

                showToast("支付失败");
            }
        });
    }
}
