/*
 * Lists the user's mall orders in five tabs, each an OrderListFragment with its own activeStatus,
 * and keeps them current when an order changes. open checks the local session, then asks the
 * server for account details before starting the screen, so a rejected login is redirected instead
 * of opened. onCreate builds the fragments and pager, selects the tab from the "active" extra and
 * registers with EventBus. An OrderRefundEvent refetches that one order and swaps it into every
 * tab that lists it.
 */
package com.ixvorix.repair.ui.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.groupedadapter.GroupedRecyclerViewAdapter;
import com.ralsavia.widget.smarttab.FragmentPagerItemAdapter;
import com.ralsavia.widget.smarttab.SlidingViewPager;
import com.ralsavia.widget.smarttab.SmartTabLayout;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;
import com.ixvorix.repair.ui.mall.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FragmentPageItem;
import unnamed.FragmentPageItems;
import unnamed.OrderDetail;
import unnamed.OrderPageChangeListener;
import unnamed.OrderRefundEvent;
import unnamed.OrderRequest;
import unnamed.OrderTabViewProvider;
import unnamed.RepairHelper;
import unnamed.UserSession;
import unnamed.UserStats;

public class OrderListActivity extends ToolbarActivity {
	public SmartTabLayout tabLayout;
	public SlidingViewPager pager;

	/**
	 * Index of the page shown first, read from the "active" extra with 0 as the default.
	 */
	public int activeTab;

	/**
	 * Kept in the same order as the pager pages, so index j here is page j; onMessageEvent walks
	 * it to find every loaded copy of an order.
	 */
	public final ArrayList<OrderListFragment> fragments = new ArrayList<OrderListFragment>(5);

	public static void open(Activity activity, int tab) {
		if (!UserSession.isLoggedIn()) {
			AccountLoginActivity.start(activity, false);

			return;
		}

		// The account reply is used only as a check: success starts the list, a login redirect is
		// handled by RepairHelper, and any other server failure does nothing.
		ApiClient.getAccountApi().fetchMyAccountDetail().enqueue(new Callback<ApiResponse<UserStats>>() {

			@Override
			public void onResponse(Call<ApiResponse<UserStats>> call, Response<ApiResponse<UserStats>> response) {
				if (response.isSuccessful() && response.body().isOkey()) {
					Bundle bundle = new Bundle();
					bundle.putInt("active", tab);

					RepairHelper.startActivityWithExtras(activity, OrderListActivity.class, bundle, false);
				} else if (RepairHelper.isLoginRedirect(response)) {
					RepairHelper.handleHttpRedirect(response, activity, false);
				}
			}

			@Override
			public void onFailure(Call<ApiResponse<UserStats>> call, Throwable t) {
				Log.e("Repair", "Fetch account detail failed.", t);
				Toast.makeText(activity.getApplicationContext(), "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);

		Intent intent = getIntent();
		activeTab = intent.getIntExtra("active", 0);

		setupToolbar(getString(R.string.sales_after_list), null, null);

		tabLayout = findViewById(R.id.tab_layout);
		pager = findViewById(R.id.sliding_pager);

		FragmentPageItems pageItems = new FragmentPageItems(this);

		OrderListFragment allOrderFragment = new OrderListFragment();
		// activeStatus runs 0 to 4 in the same order as the tab titles added below, so each
		// fragment pairs with the title at its index.
		allOrderFragment.activeStatus = 0;
		allOrderFragment.activity = this;

		OrderListFragment payOrderFragment = new OrderListFragment();
		payOrderFragment.activeStatus = 1;
		payOrderFragment.activity = this;

		OrderListFragment sendOrderFragment = new OrderListFragment();
		sendOrderFragment.activeStatus = 2;
		sendOrderFragment.activity = this;

		OrderListFragment dvyOrderFragment = new OrderListFragment();
		dvyOrderFragment.activeStatus = 3;
		dvyOrderFragment.activity = this;

		OrderListFragment cmtOrderFragment = new OrderListFragment();
		cmtOrderFragment.activeStatus = 4;
		cmtOrderFragment.activity = this;

		fragments.add(allOrderFragment);
		fragments.add(payOrderFragment);
		fragments.add(sendOrderFragment);
		fragments.add(dvyOrderFragment);
		fragments.add(cmtOrderFragment);

		pageItems.add(FragmentPageItem.create(allOrderFragment, "全部"));
		pageItems.add(FragmentPageItem.create(payOrderFragment, "待付款"));
		pageItems.add(FragmentPageItem.create(sendOrderFragment, "待发货"));
		pageItems.add(FragmentPageItem.create(dvyOrderFragment, "待收货"));
		pageItems.add(FragmentPageItem.create(cmtOrderFragment, "待评价"));

		tabLayout.setCustomTabView(new OrderTabViewProvider(OrderListActivity.this));
		tabLayout.setOnPageChangeListener(new OrderPageChangeListener(OrderListActivity.this));

		FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pageItems);
		pager.setAdapter(pagerAdapter);
		// With five pages and 3 kept on each side, every page stays alive from the middle tab;
		// from the first tab, pages 0 to 3 are kept and page 4 may be dropped.
		pager.setOffscreenPageLimit(3);

		tabLayout.setViewPager(pager);
		pager.setCurrentItem(activeTab);

		// Registered last and unregistered in onDestroy before super.onDestroy, so events are
		// received only while this activity exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public final void onDestroy() {
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	/**
	 * Runs on an EventBus background thread, so the request is only enqueued here. Failures at any
	 * step are logged and swallowed.
	 */
	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void onMessageEvent(OrderRefundEvent event) {
		try {
			OrderRequest ap = new OrderRequest();
			ap.setOrderNo(event.orderNo);

			ApiClient.getMallApi().fetchOrder(ap).enqueue(new Callback<ApiResponse<OrderDetail>>() {

				@Override
				public void onResponse(Call<ApiResponse<OrderDetail>> call, Response<ApiResponse<OrderDetail>> response) {
					try {
						if (response.isSuccessful() && response.body().isOkey()) {
							OrderDetail order = response.body().getData();

							// For every fragment whose adapter exists, the first group with the
							// same order number is replaced, and only that group is refreshed with
							// changeGroup. Fragments that have not built an adapter are skipped.
							for (int j = 0; j < fragments.size(); j++) {
								OrderListFragment olFragment = fragments.get(j);

								GroupedRecyclerViewAdapter groupAdapter = olFragment.orderAdapter;
								if (groupAdapter != null) {
									List orders = groupAdapter.getGroups();

									for (int i = 0; i < orders.size(); i++) {
										OrderDetail item = (OrderDetail) orders.get(i);
										if (item.getOrderNo().equals(order.getOrderNo())) {
											orders.set(i, order);

											olFragment.orderAdapter.changeGroup(i);

											break;
										}
									}
								}
							}
						}
					} catch (Throwable t) {
						Log.e("Repair", "Replace order data failed.", t);
					}
				}

				@Override
				public void onFailure(Call<ApiResponse<OrderDetail>> call, Throwable t) {
					Log.e("Repair", "Fetch order data failed.", t);
				}
			});
		} catch (Throwable t) {
			Log.e("Repair", "Fetch order data failed.", t);
		}
	}
}
