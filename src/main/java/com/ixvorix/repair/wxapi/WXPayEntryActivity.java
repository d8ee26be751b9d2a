/*
 * Receives WeChat Pay results, reports them to four payment screens through their static methods,
 * then closes. onCreate and onNewIntent both hand the current intent to the shared API from
 * WXApiManager, and that API calls onResp. A successful pay response passes its extData as the
 * transaction id, together with true. Every other error code, and any response that is not a pay
 * response, passes null and false to the same four methods. Every path through onResp ends with
 * finish().
 */
package com.ixvorix.repair.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.order.OrderConfirmActivity;
import com.ixvorix.repair.ui.mall.order.OrderDetailActivity;
import com.ixvorix.repair.ui.vip.activity.VIPOrderPayActivity;
import com.ixvorix.repair.ui.wallet.activity.TopupPayActivity;

import unnamed.WXApiManager;

public class WXPayEntryActivity extends ToolbarActivity implements IWXAPIEventHandler {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);
        setupToolbar("交易详情", null, null);
        IWXAPI api = WXApiManager.getWxApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent, keeping it in step with the one handed
        // to the API below; otherwise getIntent would still return the first launching intent.
        setIntent(intent);
        IWXAPI api = WXApiManager.getWxApi();
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {

    }

    @Override
    public final void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // extData is read from the PayResp as the transaction id, and the same id goes
                    // to all four screens along with true.
                    final String transId = ((PayResp) baseResp).extData;
                    TopupPayActivity.updatePaySuccess(transId, true);
                    VIPOrderPayActivity.markPaymentResult(transId, true);
                    OrderConfirmActivity.markPaymentResult(transId, true);
                    OrderDetailActivity.updatePayStatus(transId, true);
                    finish();
                    break;
                // A communication error, a user cancel and any other code all report failure in
                // the same way, with a null id.
                case BaseResp.ErrCode.ERR_COMM:
                    TopupPayActivity.updatePaySuccess(null, false);
                    VIPOrderPayActivity.markPaymentResult(null, false);
                    OrderConfirmActivity.markPaymentResult(null, false);
                    OrderDetailActivity.updatePayStatus(null, false);
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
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
        } else {
            // A response of any type other than pay is also reported as a failed payment before
            // the activity closes.
            TopupPayActivity.updatePaySuccess(null, false);
            VIPOrderPayActivity.markPaymentResult(null, false);
            OrderConfirmActivity.markPaymentResult(null, false);
            OrderDetailActivity.updatePayStatus(null, false);
            finish();
        }
    }
}
