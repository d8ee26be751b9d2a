/*
 * Shows the logistics track of one order as a vertical list. onCreate takes the order number from
 * the "order_no" extra, sets the title, wraps the list in a status holder and calls loadTrack.
 * loadTrack sends an OrderRequest to the mall service, and TrackCallback receives the reply.
 */
package com.ixvorix.repair.ui.mall.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.adapter.LogisticsTrackAdapter;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.IndexedClickListener;
import unnamed.StatusLayoutManager;
import unnamed.OrderRequest;
import unnamed.TrackCallback;

/**
 * 物流信息
 */
public class LogisticsTrackActivity extends ToolbarActivity
{
	public static final int DEFAULT_STATE;

	public String orderNo;

	public StatusLayoutManager.LoadService statusHelper;

	public LogisticsTrackAdapter adapter;

	public RecyclerView recyclerView;

	static
	{
		DEFAULT_STATE = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_logistics_track);

		orderNo = getIntent().getStringExtra("order_no");

		u(R.string.repair_track_title);

		recyclerView = findViewById(R.id.recycler_logistics_track);

		statusHelper = StatusLayoutManager.getInstance().wrapView(recyclerView);
		statusHelper.retryAction = new IndexedClickListener(14, this);

		adapter = new LogisticsTrackAdapter(R.layout.item_logistics_track, this, new ArrayList<>(0));

		LinearLayoutManager manager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);

		loadTrack();
	}

	public final void loadTrack()
	{
		// Unlike the list screens, this switch does not depend on a load mode, so every call to
		// loadTrack shows status 1 before sending.
		statusHelper.switchStatus(1);

		OrderRequest request = new OrderRequest();
		request.setOrderNo(orderNo);

		ApiClient.getMallService().fetchOrderPackTrack(request).enqueue(new TrackCallback(this));
	}
	
}
