/*
 * Receives WeChat payment results and reports each one to four payment screens before closing.
 * onCreate shows a trade-detail layout and passes the launching intent to the shared IWXAPI, and
 * onNewIntent does the same for an intent delivered to the running instance. Only a pay-type
 * response with ERR_OK passes the PayResp extData and true to the static result methods of
 * TopupPayActivity, VIPOrderPayActivity, OrderConfirmActivity and OrderDetailActivity. Every other
 * outcome passes null and false to the same four methods. Every path ends in finish.
 */
package com.ixvorix.repair.develop.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.order.OrderConfirmActivity;
import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;
import com.ixvorix.repair.ui.vip.activity.VIPOrderPayActivity;
import com.ixvorix.repair.ui.wallet.activity.TopupPayActivity;

import unnamed.WXApiManager;

public class WXPayEntryActivity extends ToolbarActivity implements IWXAPIEventHandler
{
    /**
     * Value of BaseResp.getType() for a payment result; a response of any other type is reported
     * as a failed payment.
     */
    private static final int RETURN_MSG_TYPE_PAY = 5;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trade_detail_layout);
        v("交易详情", null, null);

        WXApiManager.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        WXApiManager.getWxApi().handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses are acted on.
     */
    @Override
    public final void onReq(BaseReq baseReq)
    {}

    @Override
    public final void onResp(BaseResp baseResp)
    {
        if (baseResp.getType() == RETURN_MSG_TYPE_PAY) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK: // 成功
                    // On success the extData read from the PayResp is forwarded unchanged to each
                    // of the four screens.
                    String extData = ((PayResp) baseResp).extData;
                    TopupPayActivity.updatePaySuccess(extData, true);
                    VIPOrderPayActivity.markPaymentResult(extData, true);
                    OrderConfirmActivity.markPaymentResult(extData, true);
                    OrderDetailActivity.updatePayStatus(extData, true);
                    finish();
                    break;
                // A general error, a user cancel and the default case all report the same failure,
                // with null data.
                case BaseResp.ErrCode.ERR_COMM: // 一般错误
                    TopupPayActivity.updatePaySuccess(null, false);
                    VIPOrderPayActivity.markPaymentResult(null, false);
                    OrderConfirmActivity.markPaymentResult(null, false);
                    OrderDetailActivity.updatePayStatus(null, false);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: // 用户取消
                    TopupPayActivity.updatePaySuccess(null, false);
                    VIPOrderPayActivity.markPaymentResult(null, false);
                    OrderConfirmActivity.markPaymentResult(null, false);
                    OrderDetailActivity.updatePayStatus(null, false);
                    finish();
                    break;
                default:
                    TopupPayActivity.updatePaySuccess(null, false);
                    VIPOrderPayActivity.markPaymentResult(null, false);
                    OrderConfirmActivity.markPaymentResult(null, false);
                    OrderDetailActivity.updatePayStatus(null, false);
                    finish();
                    break;
            }
        }
        else {
            // A non-pay response type gets the same failure report as a failed payment.
            TopupPayActivity.updatePaySuccess(null, false);
            VIPOrderPayActivity.markPaymentResult(null, false);
            OrderConfirmActivity.markPaymentResult(null, false);
            OrderDetailActivity.updatePayStatus(null, false);
            finish();
        }
    }
}
