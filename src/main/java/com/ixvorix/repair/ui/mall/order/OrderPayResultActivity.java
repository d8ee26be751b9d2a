/*
 * Shows the outcome of the payment named by the "trade_no" extra. loadPayResult asks the server
 * for the paid order, sending the trade number as the order number, and fills the result view.
 * statusView holds the failure state and retries by calling loadPayResult again.
 */
package com.ixvorix.repair.ui.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.Navigator;
import unnamed.OrderDetail;
import unnamed.OrderRequest;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.IndexedClickListener;

public class OrderPayResultActivity extends ToolbarActivity {
	public static final int defaultStatus = 0;

	public StatusLayoutManager.LoadService statusView;

	public String tradeNo;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_result);

		Intent intent = getIntent();
		tradeNo = intent.getStringExtra("trade_no");

		setupToolbar("订单支付结果", null, null);

		LinearLayout statusContainer = findViewById(R.id.result_container);

		statusView = StatusLayoutManager.getInstance().wrapView(statusContainer);
		statusView.retryAction = new IndexedClickListener(R.id.action) {

			@Override
			public void onClick(View v, int index) {
				loadPayResult();
			}
		};

		loadPayResult();
	}

	public final void loadPayResult() {
		// Unlike the order detail screen, every load, retries included, first switches to status
		// 1.
		statusView.switchStatus(1);

		OrderRequest op = new OrderRequest();
		op.setOrderNo(tradeNo);

		ApiClient.getMallApi().fetchOrderPayResult(op).enqueue(new Callback<ApiResponse<OrderDetail>>() {

			@Override
			public void onResponse(Call<ApiResponse<OrderDetail>> call, Response<ApiResponse<OrderDetail>> response) {
				if (response.isSuccessful() && response.body().isOkey()) {
					OrderDetail order = response.body().getData();

					ImageView iconImg = findViewById(R.id.icon_img);
					TextView titleTxt = findViewById(R.id.title_text);
					TextView subTitleTxt = findViewById(R.id.subtitle_text);

					// A successful reply with no order data counts as a failed payment and gets
					// the failure icon and text.
					if (order != null) {
						iconImg.setImageResource(R.drawable.icon_trade_success);
						// The fee is divided by 100 as a double: 1999 becomes "19.99", and 1000
						// becomes "10.0" because String.valueOf keeps one decimal.
						titleTxt.setText(String.valueOf(order.getPayFee() * 1.0 / 100));
						subTitleTxt.setText("付款成功，请等待商家发货");
					} else {
						iconImg.setImageResource(R.drawable.icon_trade_fail);
						titleTxt.setText("支付失败");
						subTitleTxt.setText("如已支付可稍后查询订单状态，无需重写支付");
					}

					statusView.switchStatus(2);

					return;
				}

				// A server error message is stored in statusView.tag before switching to status 3.
				// A login redirect goes to RepairHelper with true, and any other failure switches
				// to status 3 without a tag.
				if (response.body() != null && response.body().getError() != null) {
					statusView.tag = response.body().getError();
					statusView.switchStatus(3);

					return;
				} else if (RepairHelper.isLoginRedirect(response)) {
					RepairHelper.handleHttpRedirect(response, OrderPayResultActivity.this, true);

					return;
				}

				statusView.switchStatus(3);
			}

			@Override
			public void onFailure(Call<ApiResponse<OrderDetail>> call, Throwable t) {
				Log.e("Repair", "Fetch order payment result failed.", t);

				statusView.switchStatus(3);
			}
		});
	}

	public void clickOrderAction(View view) {
		// Opens the order detail with the trade number as its order number and removed set to
		// true.
		OrderDetailActivity.start(OrderPayResultActivity.this, tradeNo, true);
	}

	public void clickGoonAction(View view) {
		Navigator.openMainTab(OrderPayResultActivity.this, 2);
	}
}
