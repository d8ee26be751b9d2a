/*
 * Shows the outcome of a recharge identified by the "trade_no" extra. The content is wrapped in a
 * status layout set to status 1, and the payment result is requested with
 * OrderPaymentResultCallback, which receives this activity. Retry is wired to
 * ActivityReloadListener with 1 and this activity.
 */
package com.ixvorix.repair.ui.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.ActivityReloadListener;
import unnamed.ApiClient;
import unnamed.OrderPaymentResultCallback;
import unnamed.StatusLayoutManager;

/**
 * 充值结果。
 */
public class TopupResultActivity extends ToolbarActivity {


    public StatusLayoutManager.LoadService statusLayout;

    public String tradeNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_result);

        // 获取传递的数据
        Intent intent = getIntent();
        // The trade number comes from the pendingTradeNo that TopupPayActivity put in the extra.
        tradeNo = intent.getStringExtra("trade_no");

        v("充值结果", null, null);

        LinearLayout contentLayout = this.findViewById(R.id.ll_content);

        statusLayout = StatusLayoutManager.getInstance().wrapView(contentLayout);
        statusLayout.retryAction = new ActivityReloadListener(1, TopupResultActivity.this);
        statusLayout.switchStatus(1);

        ApiClient.getService().fetchOrderPaymentResult(tradeNo).enqueue(new OrderPaymentResultCallback(this));
    }


}
