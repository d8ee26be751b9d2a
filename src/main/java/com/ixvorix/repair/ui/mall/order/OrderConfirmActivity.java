/*
 * Confirms an order before payment: it lists the chosen SKUs, asks the mall service to price the
 * order for an address, and shows delivery, freight, goods and total amounts. start sends a user
 * who is not logged in, or whose user id is 0, elsewhere instead of opening this screen. onCreate
 * reads the SKU list and promotion from the extras, wires views, keyboard handling and clicks,
 * resets the static payment fields and prices the order with address id 0. Picking an address
 * through onActivityResult re-prices it silently with the chosen id. The static fields carry a
 * payment outcome into onResume, which then opens the pay result or order detail page.
 */
package com.ixvorix.repair.ui.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.list.ListItemView;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.mall.adapter.OrderSkuRequestAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.Navigator;
import unnamed.Address;
import unnamed.AddressClickListener;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ClickHandler;
import unnamed.ConfirmOrderRequest;
import unnamed.ConfirmOrderResult;
import unnamed.GlobalLayoutListener;
import unnamed.IndexedClickListener;
import unnamed.KeyboardHelper;
import unnamed.LoadMode;
import unnamed.StatusLayoutManager;
import unnamed.OrderSkuListRequest;
import unnamed.PromotionInfo;
import unnamed.RepairHelper;
import unnamed.ResultCallback;
import unnamed.SkuItem;
import unnamed.SkuRequest;
import unnamed.ToastUtils;
import unnamed.UserSession;

/**
 * 订单确认
 */
public class OrderConfirmActivity extends ToolbarActivity
{
	/**
	 * Static, so markPaymentResult can record a payment outcome without an instance; onResume acts
	 * only while this is true and clears it.
	 */
	public static boolean resumeCheckPending;

	public static boolean paymentSucceeded;

	/**
	 * The trade number that markPaymentResult compares against and that onResume passes on;
	 * onCreate resets it to null.
	 */
	public static String pendingTradeNo;

	public StatusLayoutManager.LoadService statusHelper;

	/**
	 * FirstToLoad drives the status switches in confirmOrder2; onActivityResult sets
	 * SilentRefreshLoad, so re-pricing for a new address keeps the screen in place and shows a
	 * server error as a toast.
	 */
	public LoadMode loadType = LoadMode.FirstToLoad;

	public Address address;

	public List<SkuItem> skuList;

	public PromotionInfo promotionRequest;

	/**
	 * Replaced by every successful confirmOrder2 reply.
	 */
	public ConfirmOrderResult confirmResult;

	public OrderSkuRequestAdapter adapter;

	public LinearLayout addressContainer;

	public ListItemView addressItem;

	public TextView addressText;

	public ListItemView deliveryItem;

	public TextView goodsCountText;

	public RecyclerView goodsRecycler;

	public ListItemView goodsPriceItem;

	public ListItemView freightItem;

	public ListItemView couponItem;

	public EditText remarkInput;

	public TextView totalText;

	public TextView submitButton;

	public ConstraintLayout bottomBar;

	public TextView unsupportedHint;

	public static void start(Activity activity, OrderSkuListRequest orderSkuListRequest, PromotionInfo promotionRequest)
	{
		// Checks run in order: not logged in goes to login for a result; logged in with user id 0
		// goes to account completion; only a user with a non-zero id gets the extras bundle and
		// this screen.
		if (!UserSession.isLoggedIn())
		{
			AccountLoginActivity.launchForResult(activity, false);
		}
		else if (UserSession.isLoggedIn() && UserSession.getUser().getId() == 0)
		{
			Navigator.handleGuestUser(activity);
		}
		else
		{
			Bundle extras = new Bundle();
			extras.putSerializable("OrderSkuListRequest", orderSkuListRequest);
			extras.putSerializable("goodsPromotionRequest", promotionRequest);

			RepairHelper.startActivityWithExtras(activity, OrderConfirmActivity.class, extras, false);
		}
	}

	/**
	 * Does nothing unless a resume check is pending. Success then needs both a true flag and a
	 * trade number equal to pendingTradeNo, so a true result for another trade number still
	 * records failure.
	 */
	public static void markPaymentResult(String tradeNo, boolean resultFlag)
	{
		if (resumeCheckPending)
		{
			if (resultFlag && tradeNo != null && tradeNo.equals(pendingTradeNo))
			{
				paymentSucceeded = true;
			}
			else
			{
				paymentSucceeded = false;
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order_confirm);

		OrderSkuListRequest orderSkuListRequest = (OrderSkuListRequest) getIntent().getSerializableExtra("OrderSkuListRequest");
		skuList = orderSkuListRequest.skuItems;
		promotionRequest = (PromotionInfo) getIntent().getSerializableExtra("goodsPromotionRequest");

		String title = getString(R.string.repair_title_order_confirm);
		v(title, null, null);

		addressContainer = findViewById(R.id.address_container);
		addressItem = findViewById(R.id.address_item);
		addressText = findViewById(R.id.address_text);
		deliveryItem = findViewById(R.id.delivery_item);

		goodsCountText = findViewById(R.id.goods_count_text);
		goodsRecycler = findViewById(R.id.goods_recycler);

		goodsPriceItem = findViewById(R.id.goods_price_item);
		freightItem = findViewById(R.id.freight_item);
		couponItem = findViewById(R.id.coupon_item);

		remarkInput = findViewById(R.id.remark_input);

		totalText = findViewById(R.id.total_text);
		submitButton = findViewById(R.id.submit_button);
		bottomBar = findViewById(R.id.bottom_bar);
		unsupportedHint = findViewById(R.id.unsupported_hint);

		LinearLayoutCompat uiConfirmContainer = findViewById(R.id.ui_confirm_container);
		statusHelper = StatusLayoutManager.getInstance().wrapView(uiConfirmContainer);
		statusHelper.retryAction = new IndexedClickListener(19, this);

		adapter = new OrderSkuRequestAdapter(R.layout.item_order_sku, this, new ArrayList<>(0));

		LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(this);
		goodsRecycler.setLayoutManager(goodsLayoutManager);

		DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		Drawable divider = getDrawable(R.drawable.goods_detail_popup_line);
		decoration.setDrawable(divider);
		goodsRecycler.addItemDecoration(decoration);
		goodsRecycler.setAdapter(adapter);
		// The adapter shows the SKUs from the intent before any reply; the reply only adds the
		// unsupported goods list.
		adapter.b(skuList);

		addressItem.setOnClickListener(new AddressClickListener(this));
		submitButton.setOnClickListener(new ClickHandler(12, this));

		// 监听内容布局变化以处理软键盘
		ResultCallback keyboardCallback = new ResultCallback(26, this);
		KeyboardHelper helper = new KeyboardHelper();
		helper.resizeEnabled = true;
		// The first child of the content frame is this layout's root. KeyboardHelper gets that
		// view, its layout params, a global layout listener and the visibility callback, so it can
		// react when the content size changes.
		View contentChild = ((FrameLayout) findViewById(android.R.id.content)).getChildAt(0);
		helper.contentView = contentChild;
		contentChild.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(helper));
		helper.layoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
		helper.listener = keyboardCallback;

		// The static payment fields outlive an instance, so they are cleared here before the first
		// pricing call.
		resumeCheckPending = false;
		paymentSucceeded = false;
		pendingTradeNo = null;

		// Address id 0 asks for pricing without a chosen address; the reply may supply a default
		// one.
		confirmOrder2(0, skuList);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only request code 100 with RESULT_OK carries a picked address, under "user_address"; a
		// cancelled pick changes nothing.
		if (100 == requestCode && Activity.RESULT_OK == resultCode)
		{
			address = (Address) data.getSerializableExtra("user_address");

			loadType = LoadMode.SilentRefreshLoad;

			// Re-pricing is queued first, and the picked address is then shown at once without
			// waiting for the reply.
			confirmOrder2(address.getId(), skuList);

			showAddress(address);
		}
	}

	@Override
	public final void onResume()
	{
		super.onResume();

		// The flag is cleared before navigating, so each pending check acts on one resume only.
		// Success opens the pay result page with the trade number; any other outcome opens that
		// trade's order detail.
		if (resumeCheckPending)
		{
			resumeCheckPending = false;

			if (paymentSucceeded)
			{
				String tradeNo = pendingTradeNo;

				Bundle extras = new Bundle();
				extras.putString("trade_no", tradeNo);

				RepairHelper.startActivityWithExtras(this, OrderPayResultActivity.class, extras, true);
			}
			else
			{
				OrderDetailActivity.start(this, pendingTradeNo, true);
			}
		}
	}

	public final void confirmOrder2(final int addressId, List skuItems)
	{
		if (LoadMode.FirstToLoad.equals(loadType))
		{
			statusHelper.switchStatus(1);
		}

		// Only the cart item id, goods id, SKU id and number are copied into the new request
		// objects sent to the server.
		List<SkuRequest> skuRequests = new ArrayList<>(skuItems.size());

		for (int i = 0; i < skuItems.size(); i++)
		{
			SkuRequest item = (SkuRequest) skuItems.get(i);

			SkuRequest skuRequest = new SkuRequest();
			skuRequest.setCartItemId(item.getCartItemId());
			skuRequest.setGoodsId(item.getGoodsId());
			skuRequest.setGoodsSkuId(item.getGoodsSkuId());
			skuRequest.setNumber(item.getNumber());

			skuRequests.add(skuRequest);
		}

		ConfirmOrderRequest confirmRequest = new ConfirmOrderRequest();
		confirmRequest.setAddressId(addressId);
		confirmRequest.setSkuRequests(skuRequests);

		Call<ApiResponse<ConfirmOrderResult>> call = ApiClient.getMallService().confirmOrder(confirmRequest);
		call.enqueue(new Callback<ApiResponse<ConfirmOrderResult>>()
		{
			@Override
			public void onResponse(Call<ApiResponse<ConfirmOrderResult>> call, Response<ApiResponse<ConfirmOrderResult>> response)
			{
				if (response.isSuccessful() && response.body().isOkey())
				{
					ConfirmOrderResult confirmOrderResult = response.body().getData();

					boolean isCheckingResult = resumeCheckPending;

					confirmResult = confirmOrderResult;

					if (confirmOrderResult.isRequireLogistics())
					{
						addressContainer.setVisibility(View.VISIBLE);

						// A server default replaces the current address only when present; a null
						// default leaves any earlier address on screen.
						if (confirmOrderResult.getDefaultAddr() != null)
						{
							address = confirmOrderResult.getDefaultAddr();
							showAddress(address);
						}
					}
					else
					{
						addressContainer.setVisibility(View.GONE);
					}

					deliveryItem.setExtraText(confirmOrderResult.getDeliveryTypeText());

					// Fees arrive in cents and are shown divided by 100, so a freight fee of 1250
					// is shown as 12.5.
					double freightFee = confirmOrderResult.getFreightFee() * 1.0 / 100.0;
					freightItem.setExtraText(getString(R.string.repair_order_price, String.valueOf(freightFee)));

					goodsCountText.setText(getString(R.string.repair_order_goods_count, skuList.size()));

					// The goods total is summed locally from the intent's SKU prices and counts,
					// not taken from the reply; for example, 2 × 1999 plus 1 × 500 gives 4498.
					int goodsTotalFee = 0;
					for (SkuItem item : skuList)
					{
						int number = item.getNumber();
						int price = item.goodsPrice;
						int fee = number * price;
						goodsTotalFee = goodsTotalFee + fee;
					}

					double goodsFee = goodsTotalFee * 1.0 / 100.0;
					goodsPriceItem.setExtraText(getString(R.string.repair_order_price, String.valueOf(goodsFee)));

					// The total is the server freight plus the local goods total in cents, divided
					// by 100: freight 800 and goods 4498 give 52.98.
					double amountFee = (confirmOrderResult.getFreightFee() + goodsTotalFee) * 1.0 / 100.0;
					totalText.setText(getString(R.string.repair_order_price, String.valueOf(amountFee)));

					couponItem.setExtraText("暂无可用");

					adapter.goods = confirmOrderResult.getUnsupportedGoodsList();
					adapter.notifyDataSetChanged();

					// When the server says the order cannot be created, the hint asks the user to
					// change the delivery address.
					if (confirmOrderResult.isCanCreateOrder())
					{
						unsupportedHint.setVisibility(View.GONE);
					}
					else
					{
						unsupportedHint.setVisibility(View.VISIBLE);
						unsupportedHint.setText("当前收货地址不支持配送，请修改收货地址");
					}

					// Only a first load switches to status 2 once the fields are filled; a silent
					// reload keeps the current view.
					if (LoadMode.FirstToLoad.equals(loadType))
					{
						statusHelper.switchStatus(2);
					}
				}
				else if (response.isSuccessful() && !response.body().isOkey())
				{
					// On a first load the server's message goes into the status view; on a later
					// load it is only shown as a toast, and the screen stays as it was.
					if (LoadMode.FirstToLoad.equals(loadType))
					{
						statusHelper.tag = response.body().getError();
						statusHelper.switchStatus(3);
					}
					else
					{
						ToastUtils.show(response.body().getError());
					}
				}
				else if (RepairHelper.isLoginRedirect(response))
				{
					RepairHelper.handleHttpRedirect(response, OrderConfirmActivity.this, true);
				}
				else
				{
					// Other HTTP failures, and network failures below, switch to status 3 whatever
					// the load mode.
					statusHelper.switchStatus(3);
				}
			}

			@Override
			public void onFailure(Call<ApiResponse<ConfirmOrderResult>> call, Throwable t)
			{
				Log.e("Repair", "Load data failed.", t);

				statusHelper.switchStatus(3);
			}
		});
	}

	public final void showAddress(Address address)
	{
		// A null address sets only the placeholder title and leaves any earlier address text
		// unchanged.
		if (address == null)
		{
			addressItem.setTitleText(getString(R.string.repair_order_addr_select, "请选择收货地址", ""));
		}
		else
		{
			addressItem.setTitleText(getString(R.string.repair_order_addr_select, address.getContactName(), address.getContactTel()));
			// City, county and street address are joined with no separator between them.
			addressText.setText(address.getArea().getCity() + address.getArea().getCounty() + address.getAddress());
		}
	}

}
