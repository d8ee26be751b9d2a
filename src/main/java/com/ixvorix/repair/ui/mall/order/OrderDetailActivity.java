/*
 * Shows one mall order, loaded by the number passed in the "order_no" extra, and drives the
 * actions on it: cancel, confirm receipt, logistics, payment, copying the number, refund, comment
 * and after-sale. loadOrderDetail sends the request and hands the reply to OrderDetailCallback,
 * which is given this activity. Each after-sale or comment screen is started for a result, and a
 * RESULT_OK from any of them reloads the detail. Payment uses three static fields:
 * clickTryPayAction sets them before handing a PayReq to the payment app, updatePayStatus records
 * the outcome, and onResume consumes it to reload or report failure.
 */
package com.ixvorix.repair.ui.mall.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.style.IOSStyle;
import com.kongzue.dialogx.util.TextInfo;
import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.list.ListItemView;
import com.ralsavia.widget.steps.StepsView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.adapter.OrderGoodsSkuAdapter;
import com.ixvorix.repair.ui.mall.aftersale.AfsGoodsSelectActivity;
import com.ixvorix.repair.ui.mall.aftersale.AfsServiceSelectActivity;
import com.ixvorix.repair.ui.mall.aftersale.RequestRefundActivity;
import com.ixvorix.repair.ui.mall.goods.GoodsCommentActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AfterSaleGoods;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.DialogOkHandler;
import unnamed.DialogOkListener;
import unnamed.IndexedActionListener;
import unnamed.IndexedClickListener;
import unnamed.LoadMode;
import unnamed.OrderCountDownTimer;
import unnamed.OrderDetail;
import unnamed.OrderDetailCallback;
import unnamed.OrderFullDetail;
import unnamed.OrderRequest;
import unnamed.PayOrderResult;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.ToastUtils;
import unnamed.OrderAfterSaleListener;
import unnamed.WXApiManager;

public class OrderDetailActivity extends ToolbarActivity {
	/**
	 * Wraps statusContainer so the detail area can be switched with switchStatus; its retry action
	 * calls loadOrderDetail again.
	 */
	public StatusLayoutManager.LoadService statusView;

	public LinearLayout statusContainer;

	public TextView titleText;
	public TextView subtitleText;

	public LinearLayout stepsContainer;
	public StepsView stepsView;

	public LinearLayout infoContainer;
	public TextView receiverLabelText;
	public TextView receiverDetailText;
	public TextView addressText;
	public TextView remarkText;

	public OrderGoodsSkuAdapter goodsAdapter;
	public RecyclerView goodsList;

	public TextView goodsCountText;
	public TextView freightText;
	public TextView discountText;
	public TextView payFeeText;

	public LinearLayout footerContainer;
	public TextView refundText;
	public TextView exchangeText;

	public ConstraintLayout bottomBar;
	public TextView payButtonText;

	public ListItemView orderNoItem;
	public ListItemView createTimeItem;
	public ListItemView payTypeItem;

	public TextView countdownText;

	public LinearLayout addressContainer;
	public TextView orderStatusText;
	public TextView receiverNameText;
	public TextView receiverPhoneText;

	public TextView totalPriceText;

	/**
	 * Cancelled and cleared in onDestroy so it does not keep ticking against a destroyed activity.
	 */
	public OrderCountDownTimer countDownTimer;

	/**
	 * loadOrderDetail switches statusView to status 1 only while this equals FirstToLoad.
	 */
	public LoadMode loadState = LoadMode.FirstToLoad;

	/**
	 * The click handlers that read this dereference it directly, so they need a detail to have
	 * been assigned first.
	 */
	public OrderFullDetail order;
	/**
	 * Comes from the launch extra and is used for loading, paying and copying; the tracking,
	 * comment and after-sale handlers take the number from order instead.
	 */
	public String orderNo;

	/**
	 * Static, so every instance shares it: true from a successful pay request until the next
	 * onResume consumes it.
	 */
	public static boolean waitingForPayment = false;
	/**
	 * Set true only by updatePayStatus, and only when the reported trade number matches
	 * pendingTradeNo.
	 */
	public static boolean paymentConfirmed = false;
	public static String pendingTradeNo = null;

	/**
	 * removed is passed to RepairHelper.startActivityWithExtras unchanged; OrderPayResultActivity
	 * passes true.
	 */
	public static void start(FragmentActivity activity, String orderNo, boolean removed) {
		Bundle bundle = new Bundle();
		bundle.putString("order_no", orderNo);

		RepairHelper.startActivityWithExtras(activity, OrderDetailActivity.class, bundle, removed);
	}

	/**
	 * Does nothing unless a payment is pending. Only a successful result whose tradeNo equals
	 * pendingTradeNo confirms it: with pendingTradeNo "T1", ("T1", true) sets paymentConfirmed,
	 * while ("T2", true), ("T1", false) or a null tradeNo clear it.
	 */
	public static void updatePayStatus(String tradeNo, boolean success) {
		if (waitingForPayment) {
			if (success && tradeNo != null && tradeNo.equals(pendingTradeNo)) {
				paymentConfirmed = true;
			} else {
				paymentConfirmed = false;
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);

		setupToolbar(getString(R.string.order_detail), null, null);

		Intent intent = getIntent();
		orderNo = intent.getStringExtra("order_no");

		// Initialize views
		statusContainer = findViewById(R.id.status_container);

		titleText = findViewById(R.id.status_title);
		subtitleText = findViewById(R.id.status_subtitle);

		stepsContainer = findViewById(R.id.steps_container);
		stepsView = findViewById(R.id.steps_view);

		infoContainer = findViewById(R.id.logistics_container);
		receiverLabelText = findViewById(R.id.receiver_label);
		receiverDetailText = findViewById(R.id.receiver_info);
		addressText = findViewById(R.id.receiver_address);
		remarkText = findViewById(R.id.order_remark);

		goodsList = findViewById(R.id.goods_list);

		orderNoItem = findViewById(R.id.order_no);
		createTimeItem = findViewById(R.id.create_time);
		payTypeItem = findViewById(R.id.pay_type);

		countdownText = findViewById(R.id.countdown);

		goodsCountText = findViewById(R.id.goods_total_count);
		freightText = findViewById(R.id.freight_fee);
		discountText = findViewById(R.id.discount_fee);
		footerContainer = findViewById(R.id.summary_actions);
		refundText = findViewById(R.id.request_refund);
		exchangeText = findViewById(R.id.request_exchange);

		bottomBar = findViewById(R.id.bottom_bar);
		payButtonText = findViewById(R.id.order_total);

		addressContainer = findViewById(R.id.address_container);
		orderStatusText = findViewById(R.id.order_status);
		receiverNameText = findViewById(R.id.receiver_name);
		receiverPhoneText = findViewById(R.id.receiver_phone);

		payFeeText = findViewById(R.id.total_countdown);

		totalPriceText = findViewById(R.id.total_price);

		// The wrap must exist before loadOrderDetail runs, because that method calls
		// statusView.switchStatus.
		statusView = StatusLayoutManager.getInstance().wrapView(statusContainer);
		statusView.retryAction = new IndexedClickListener(R.id.action) {

			@Override
			public void onClick(View v, int index) {
				loadOrderDetail();
			}
		};

		goodsAdapter = new OrderGoodsSkuAdapter(R.layout.goods_sku_item, OrderDetailActivity.this, new ArrayList<>(0));
		LinearLayoutManager layoutManager = new LinearLayoutManager(OrderDetailActivity.this);
		goodsList.setLayoutManager(layoutManager);
		goodsList.setAdapter(goodsAdapter);
		goodsAdapter.itemClickListener = new IndexedActionListener(9, this);
		goodsAdapter.callback = new OrderAfterSaleListener(this);

		// Clears the shared payment flags so state left by an earlier instance cannot make this
		// one's first onResume reload or show the failure toast.
		waitingForPayment = false;
		paymentConfirmed = false;
		pendingTradeNo = null;

		loadOrderDetail();
	}

	@Override
	public final void onResume() {
		super.onResume();

		// onResume runs right after onCreate as well as on return from the payment app. The flag
		// is cleared first so each payment attempt is handled once. A pending payment that was
		// never confirmed, including one never reported, gets the failure toast.
		if (waitingForPayment) {
			waitingForPayment = false;

			if (paymentConfirmed) {
				loadOrderDetail();
			} else {
				ToastUtils.show("订单支付失败");
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each request code matches one launch in this class: refund, comment, goods selection and
		// service selection. Only RESULT_OK reloads; a cancelled screen leaves the page as it was.
		if (94820234 == requestCode && RESULT_OK == resultCode) {
			loadOrderDetail();
		} else if (94820323 == requestCode && RESULT_OK == resultCode) {
			loadOrderDetail();
		} else if (132943402 == requestCode && RESULT_OK == resultCode) {
			loadOrderDetail();
		} else if (112443412 == requestCode && RESULT_OK == resultCode) {
			loadOrderDetail();
		}
	}

	public final void loadOrderDetail() {
		// Only the first load switches the page to status 1; later loads keep the current content
		// while the request runs.
		if (LoadMode.FirstToLoad.equals(loadState)) {
			statusView.switchStatus(1);
		}

		OrderRequest ap = new OrderRequest();
		ap.setOrderNo(orderNo);

		// The call is asynchronous; OrderDetailCallback receives this activity and handles the
		// reply.
		ApiClient.getMallApi().fetchOrderDetail(ap).enqueue(new OrderDetailCallback(this));
	}

	public void clickCancelOrderAction(View view) {
		// The second setOkButton call attaches this listener; the earlier one only sets the button
		// label.
		OnDialogButtonClickListener<MessageDialog> btnClickLis = new DialogOkHandler(this, 1);

		MessageDialog.build().setStyle(IOSStyle.style()).setTitle("取消订单").setMessage("您确定要取消订单吗，取消之后无法恢复").setOkButton("确定").setOkTextInfo(new TextInfo().setFontSize(14).setFontColor(ContextCompat.getColor(this, R.color.color_red))).setCancelButton("取消").setOkButton(btnClickLis).show();
	}

	public void clickConfirmReceiveAction(View view) {
		OnDialogButtonClickListener<MessageDialog> btnClickLis = new DialogOkListener(this, 1);

		MessageDialog.build().setStyle(IOSStyle.style()).setTitle("确认收货").setMessage("确认收到货吗？").setOkButton("确定").setOkTextInfo(new TextInfo().setFontSize(14).setFontColor(ContextCompat.getColor(this, R.color.color_red))).setCancelButton("取消").setOkButton(btnClickLis).show();
	}

	public void clickViewTrackAction(View view) {
		// Uses the number from the loaded order, so order must already be set.
		String orderNo = order.getOrderNo();

		Bundle bundle = new Bundle();
		bundle.putString("order_no", orderNo);

		RepairHelper.startActivityWithExtras(this, LogisticsTrackActivity.class, bundle, false);
	}

	public void clickTryPayAction(View view) {
		showLoadingDialog();

		// The request uses the launch-extra orderNo, not the loaded order.
		OrderRequest op = new OrderRequest();
		op.setOrderNo(orderNo);

		ApiClient.getMallApi().tryAPPPayOrder(op).enqueue(new Callback<ApiResponse<PayOrderResult>>() {

			@Override
			public void onResponse(Call<ApiResponse<PayOrderResult>> call, Response<ApiResponse<PayOrderResult>> response) {
				dismissLoadingDialog();

				// In every failure case the loading dialog is already gone. A server error message
				// is shown and the detail reloaded, a login redirect goes to RepairHelper, and
				// anything else gets the generic failure toast.
				if (!response.isSuccessful() || !response.body().isOkey()) {
					if (response.body() != null && response.body().getError() != null) {
						ToastUtils.show(response.body().getError());
						loadOrderDetail();
					} else if (RepairHelper.isLoginRedirect(response)) {
						RepairHelper.handleHttpRedirect(response, OrderDetailActivity.this, false);
					} else {
						ToastUtils.show("订单支付失败");
					}

					return;
				}

				PayOrderResult op = response.body().getData();

				// The flags must be set before sendReq, because returning from the payment app
				// triggers onResume, which reads waitingForPayment.
				waitingForPayment = true;
				paymentConfirmed = false;
				pendingTradeNo = op.getTradeNo();

				PayReq req = new PayReq();
				req.appId = op.getAppId();  // 应用ID
				req.partnerId = op.getPartnerId(); // 商户号
				req.prepayId = op.getPrepayId(); // 预支付交易会话ID
				req.nonceStr = op.getNonceStr(); // 随机字符串
				req.timeStamp = op.getTimeStamp(); // 时间戳
				req.packageValue = op.getPackageValue();
				req.sign = op.getSign(); // 签名
				// extData carries the same trade number stored in pendingTradeNo, the value
				// updatePayStatus compares against.
				req.extData = op.getTradeNo();

				WXApiManager.getWxApi().sendReq(req);
			}

			@Override
			public void onFailure(Call<ApiResponse<PayOrderResult>> call, Throwable t) {
				Log.e("Repair", "Try to pay failed.", t);

				dismissLoadingDialog();
				ToastUtils.show("订单支付失败");
			}
		});
	}

	public void clickCopyAction(View view) {
		try {
			ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			// Copies the launch-extra orderNo. Any failure, such as a null clipboard service, is
			// caught and reported with a toast.
			ClipData clip = ClipData.newPlainText(null, orderNo);
			cmb.setPrimaryClip(clip);

			showToast("复制成功");
		} catch (Throwable e) {
			Log.e("Repair", "Copy data failed.", e);

			showToast("复制失败");
		}
	}

	public void clickRefundAction(View view) {
		String orderNo = order.getOrderNo();

		Bundle bundle = new Bundle();
		bundle.putString("order_no", orderNo);

		RepairHelper.startActivityForResultWithBundle(OrderDetailActivity.this, RequestRefundActivity.class, 94820234, bundle);
	}

	public void clickCommentAction(View view) {
		// Only the order number and SKUs go to the comment screen, as a Serializable extra.
		OrderDetail order = new OrderDetail();
		order.setOrderNo(this.order.getOrderNo());
		order.setSkus(this.order.getSkus());

		Bundle bundle = new Bundle();
		bundle.putSerializable("order", order);

		RepairHelper.startActivityForResultWithBundle(OrderDetailActivity.this, GoodsCommentActivity.class, 94820323, bundle);
	}

	public void clickBulkRefundAction(View view) {
		ArrayList<AfterSaleGoods> filteredSkus = new ArrayList<AfterSaleGoods>(5);
		// Keeps SKUs with units left to claim: goodsNum 3 with refundedNum 1 leaves 2 and is kept,
		// while 3 and 3 leaves 0 and is dropped.
		for (AfterSaleGoods skus : order.getSkus()) {
			if (skus.getGoodsNum() - skus.getRefundedNum() > 0) {
				filteredSkus.add(skus);
			}
		}

		// With exactly one eligible SKU there is nothing to choose, so goods selection is skipped.
		// With none or several, the goods selection screen gets the filtered list, which may be
		// empty.
		if (filteredSkus.size() == 1) {
			openServiceSelect(filteredSkus);

			return;
		}

		OrderDetail order = new OrderDetail();
		order.setOrderNo(this.order.getOrderNo());
		order.setSkus(filteredSkus);
		order.setExhangeActionVisible(this.order.isExhangeActionVisible());
		order.setReturnActionVisible(this.order.isReturnActionVisible());

		Bundle bundle = new Bundle();
		bundle.putSerializable("order", order);

		RepairHelper.startActivityForResultWithBundle(OrderDetailActivity.this, AfsGoodsSelectActivity.class, 132943402, bundle);
	}

	/**
	 * Builds the same OrderDetail as clickBulkRefundAction, copying the exchange and return
	 * visibility flags from the loaded order, then starts service selection for a result.
	 */
	public final void openServiceSelect(ArrayList<AfterSaleGoods> filteredSkus) {
		OrderDetail order = new OrderDetail();
		order.setOrderNo(this.order.getOrderNo());
		order.setSkus(filteredSkus);
		order.setExhangeActionVisible(this.order.isExhangeActionVisible());
		order.setReturnActionVisible(this.order.isReturnActionVisible());

		Bundle bundle = new Bundle();
		bundle.putSerializable("order", order);

		RepairHelper.startActivityForResultWithBundle(OrderDetailActivity.this, AfsServiceSelectActivity.class, 112443412, bundle);
	}
}
