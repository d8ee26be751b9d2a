/*
 * Shows one goods group as a paged grid that loads from the mall service. onCreate reads the group
 * and list template from the intent extras, sets the title, sizes the grid from the template style
 * and starts the first load. The first load, pull-down refresh and load-more all go through
 * loadGoods, which sets the request offset from the current loadType and hands the reply to
 * GoodsListCallback. The shared request object keeps the group id across every page, and tapping
 * an item opens its detail page.
 */
package com.ixvorix.repair.ui.mall.goods;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.adapter.GoodsListAdapter;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.GoodsGroup;
import unnamed.GoodsItem;
import unnamed.GoodsListCallback;
import unnamed.GoodsListRequest;
import unnamed.GridStyle;
import unnamed.IndexedClickListener;
import unnamed.ListTemplate;
import unnamed.LoadMode;
import unnamed.StatusLayoutManager;
import unnamed.OnItemClickListener;
import unnamed.RepairHelper;

/**
 * 商品列表
 */
public class GoodsListActivity extends ToolbarActivity
		implements OnRefreshLoadMoreListener, OnItemClickListener
{
	public static final int DEFAULT_STATE;

	public StatusLayoutManager.LoadService statusHelper;

	public GoodsListAdapter adapter;

	public RecyclerView recyclerView;

	public SmartRefreshLayout refreshLayout;

	/**
	 * Starts as FirstToLoad, so only the opening request switches the status view; the refresh
	 * listeners overwrite it before each later load.
	 */
	public LoadMode loadType = LoadMode.FirstToLoad;

	/**
	 * Built once and reused: the group id is set in onCreate and only the offset changes per call.
	 */
	public final GoodsListRequest request = new GoodsListRequest();

	static
	{
		DEFAULT_STATE = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_goods_list);

		Bundle goodsBundle = getIntent().getExtras();
		// Both the extras bundle and the "GoodsGroup" entry must be present, because group.id is
		// read straight away.
		GoodsGroup group = (GoodsGroup) goodsBundle.getSerializable("GoodsGroup");
		request.setGroupId(group.id);

		goodsBundle = getIntent().getExtras();
		ListTemplate template = (ListTemplate) goodsBundle.getSerializable("ListTemplate");

		v(group.title, null, null);

		refreshLayout = findViewById(R.id.refresh_goods_list);
		recyclerView = findViewById(R.id.recycler_goods_list);

		adapter = new GoodsListAdapter(this, new ArrayList<>(0), template);
		adapter.itemClickListener = this;

		// Only the COLUMN_ONE style gives a single column; every other style type gives two.
		int spanCount = GridStyle.COLUMN_ONE.isSelf(template.getStyleType()) ? 1 : 2;
		GridLayoutManager manager = new GridLayoutManager(this, spanCount);
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);

		refreshLayout.setEnableAutoLoadMore(true);
		refreshLayout.setEnableRefresh(true);
		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setOnRefreshLoadMoreListener(this);

		statusHelper = StatusLayoutManager.getInstance().wrapView(refreshLayout);
		statusHelper.retryAction = new IndexedClickListener(11, this);

		loadGoods();
	}

	@Override
	public final void onItemClick(int position)
	{
		GoodsItem item = (GoodsItem) adapter.getItem(position);

		GoodsDetailActivity.start(this, item.getId());
	}

	@Override
	public final void onRefresh(RefreshLayout refreshLayout)
	{
		loadType = LoadMode.PullDownToRefresh;

		// Clears the no-more-data flag left by an earlier last page, so load-more works again
		// after a refresh.
		this.refreshLayout.setNoMoreData(false);

		loadGoods();
	}

	@Override
	public final void onLoadMore(RefreshLayout refreshLayout)
	{
		loadType = LoadMode.PullUpToLoad;

		loadGoods();
	}

	public final void loadGoods()
	{
		if (LoadMode.FirstToLoad.equals(loadType))
		{
			statusHelper.switchStatus(1);
		}

		int offset = 0;
		// Only load-more appends, and its offset is the count already shown: 20 loaded items give
		// offset 20. The first load and a refresh both restart from 0.
		if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.dataList))
		{
			offset = adapter.dataList.size();
		}

		request.setOffset(offset);

		ApiClient.getMallService().fetchGroupGoodsList(request).enqueue(new GoodsListCallback(this));
	}

}
