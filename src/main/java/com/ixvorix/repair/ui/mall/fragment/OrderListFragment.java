/*
 * Shows a paged list of orders with pull-down refresh and pull-up load-more. onViewCreated turns
 * on both gestures, wraps the list in a status layout, builds the adapter and starts the first
 * load. onRefresh and onLoadMore set loadType before calling loadOrders, which sends a request
 * carrying an offset and the activeStatus filter. The reply is handled by OrdersCallback.
 */
package com.ixvorix.repair.ui.mall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.fragment.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.adapter.OrderSectionAdapter;
import com.ixvorix.repair.ui.mall.order.OrderListActivity;

import unnamed.ApiClient;
import unnamed.CollectionUtils;
import unnamed.IndexedClickListener;
import unnamed.LoadMode;
import unnamed.OrderListClickListener;
import unnamed.OrderChildClickListener;
import unnamed.OrderDetail;
import unnamed.OrdersCallback;
import unnamed.OrdersRequest;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
	/**
	 * Starts as FirstToLoad; after that the refresh and load-more handlers set it before each
	 * load.
	 */
	public LoadMode loadType = LoadMode.FirstToLoad;

	public StatusLayoutManager.LoadService loadingHelper;

	public SmartRefreshLayout refreshLayout;

	public RecyclerView orderRecyclerView;

	public OrderSectionAdapter orderAdapter;

	public OrderListActivity orderListActivity;

	/**
	 * Sent as the active filter of every request; it starts at 0.
	 */
	public int activeStatus = 0;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.order_list_fragment, container, false);

		refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
		orderRecyclerView = (RecyclerView) view.findViewById(R.id.orderRecyclerView);

		return view;
	}

	@Override
	public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
		// The mode is set before loading so loadOrders pages from the last order instead of
		// starting over.
		loadType = LoadMode.PullUpToLoad;
		loadOrders();
	}

	@Override
	public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
		loadType = LoadMode.PullDownToRefresh;
		loadOrders();
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// 下拉刷新
		refreshLayout.setEnableAutoLoadMore(true);
		refreshLayout.setEnableRefresh(true);
		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setOnRefreshLoadMoreListener(this);

		// 状态布局
		StatusLayoutManager.LoadService loadService = StatusLayoutManager.getInstance().wrapView(refreshLayout);
		loadingHelper = loadService;
		loadService.retryAction = new IndexedClickListener(21, this);

		orderAdapter = new OrderSectionAdapter(b);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(b);
		orderRecyclerView.setLayoutManager(linearLayoutManager);
		orderRecyclerView.setAdapter(orderAdapter);

		orderAdapter.setOnChildClickListener(new OrderChildClickListener(10, this));
		orderAdapter.setClickListener(new OrderListClickListener(this));

		loadOrders();
	}

	public final void loadOrders() {
		if (LoadMode.FirstToLoad.equals(loadType)) {
			// Only the first load shows the status layout; refresh and load-more use the refresh
			// layout's own indicators.
			loadingHelper.switchStatus(1);
		}

		// 上拉加载时以最后一个订单的 id 作为偏移
		int offset = 0;
		if (LoadMode.PullUpToLoad.equals(loadType)) {
			// Refresh and first load use offset 0; load-more on an empty list also stays at 0,
			// otherwise the last group's id is used, for example 1052.
			if (!RepairHelper.isEmptyCollection(orderAdapter.getGroups())) {
				offset = ((OrderDetail) CollectionUtils.getFromEnd(1, orderAdapter.getGroups())).getId();
			}
		}

		OrdersRequest ordersRequest = new OrdersRequest();
		ordersRequest.setOffset(offset);
		ordersRequest.setActive(activeStatus);

		// The reply, including how the list and indicators are updated, is handled in
		// OrdersCallback.
		ApiClient.getMallApi().fetchOrders(ordersRequest).enqueue(new OrdersCallback(this));
	}
}
