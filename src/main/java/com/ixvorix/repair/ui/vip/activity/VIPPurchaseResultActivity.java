/*
 * Shows the outcome of a VIP purchase for the trade number received under "trade_no". It wraps the
 * content layout in a status layout, shows the loading state and enqueues a payment-result request
 * whose callback is given this activity; the retry action is bound to this activity as well.
 */
package com.ixvorix.repair.ui.vip.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.ralsavia.widget.activity.ToolbarActivity;

import unnamed.ActivityReloadListener;
import unnamed.ApiClient;
import unnamed.PaymentResultCallback;
import unnamed.StatusLayoutManager;

/**
 * 购买VIP会员结果界面
 */
public class VIPPurchaseResultActivity extends ToolbarActivity
{
    public static final int DEFAULT_FLAG = 0;

    public StatusLayoutManager.LoadService statusLayout;

    public String tradeNo;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(2131493009);

        // Null if the extra is absent; it is passed to the request without a check.
        this.tradeNo = getIntent().getStringExtra("trade_no");

        setupToolbar("购买VIP会员结果", null, null);

        LinearLayout layout = findViewById(2131297108);

        this.statusLayout = StatusLayoutManager.getInstance().wrapView(layout);
        this.statusLayout.retryAction = new ActivityReloadListener(2, this);

        // 加载中
        this.statusLayout.switchStatus(1);

        ApiClient.getInstance().fetchOrderPaymentResult(this.tradeNo).enqueue(new PaymentResultCallback(this));
    }
}
