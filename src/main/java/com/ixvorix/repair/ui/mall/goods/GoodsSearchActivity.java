/*
 * Searches goods by keyword and keeps a local history of past keywords shown as tags. onCreate
 * wires the back, clear-history, editor-action and tag listeners, loads the stored "goods_record"
 * set into the tag adapter, and sizes the result grid from the intent's list template; only
 * load-more is enabled. searchGoods validates the input, merges it into the stored history, then
 * requests a page from the offset given by loadType. Its callback hands the page or the error to
 * ListStateUtils together with the same refresh layout, status helper and adapter. Tapping a
 * result opens its detail page.
 */
package com.ixvorix.repair.ui.mall.goods;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ImmersionBarActivity;
import com.ralsavia.widget.tag.TagFlowLayout;
import com.ralsavia.widget.text.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.adapter.GoodsListAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.MultiClickListener;
import unnamed.CommentRetryListener;
import unnamed.EditorActionListener;
import unnamed.GoodsItem;
import unnamed.GridStyle;
import unnamed.HistoryTagAdapter;
import unnamed.ListStateUtils;
import unnamed.ListTemplate;
import unnamed.LoadMode;
import unnamed.StatusLayoutManager;
import unnamed.OnItemClickListener;
import unnamed.PageData;
import unnamed.RepairHelper;
import unnamed.SearchGoodsRequest;
import unnamed.SearchHistoryStore;
import unnamed.SearchTagListener;
import unnamed.ViewClickListener;

/**
 * 商品搜索
 */
public class GoodsSearchActivity extends ImmersionBarActivity implements OnLoadMoreListener, OnItemClickListener
{
	public static final int DEFAULT_STATE;

	public StatusLayoutManager.LoadService statusHelper;

	public ClearEditText searchInput;

	public HistoryTagAdapter historyAdapter;
	
	public GoodsListAdapter adapter;

	public TagFlowLayout historyTagLayout;
	
	public RecyclerView recyclerView;

	public SmartRefreshLayout refreshLayout;

	/**
	 * Read by searchGoods and by its callback; within this class only onLoadMore changes it.
	 */
	public LoadMode loadType = LoadMode.FirstToLoad;

	static
	{
		DEFAULT_STATE = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_goods_search);

		Bundle goodsBundle = getIntent().getExtras();
		ListTemplate template = (ListTemplate) goodsBundle.getSerializable("ListTemplate");

		ImageView backButton = findViewById(R.id.come_back_button);
		backButton.setOnClickListener(new ViewClickListener(this, 0));

		TextView kefuButton = findViewById(R.id.kefu_button);
		kefuButton.setOnClickListener(new MultiClickListener(3, this));

		TextView clearHisButton = findViewById(R.id.clear_history_button);
		clearHisButton.setOnClickListener(new ViewClickListener(this, 1));

		searchInput = findViewById(R.id.search_goods_input);
		searchInput.setOnEditorActionListener(new EditorActionListener(this));

		historyTagLayout = findViewById(R.id.goods_history_tag_layout);
		historyTagLayout.setOnTagClickListener(new SearchTagListener(this));
		
		// History is stored as a set, so a keyword searched several times appears as a single tag.
		Set<String> historysSet = SearchHistoryStore.load(this, "goods_record");
		historyAdapter = new HistoryTagAdapter(this, new ArrayList<>(historysSet), 1);
		historyTagLayout.setAdapter(historyAdapter);

		recyclerView = findViewById(R.id.recycler_goods_search);

		adapter = new GoodsListAdapter(this, new ArrayList<>(0), template);
		adapter.itemClickListener = this;

		int spanCount = GridStyle.COLUMN_ONE.isSelf(template.getStyleType()) ? 1 : 2;
		GridLayoutManager manager = new GridLayoutManager(this, spanCount);
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);
		
		refreshLayout = findViewById(R.id.refresh_goods_search);
		refreshLayout.setEnableAutoLoadMore(true);
		// Pull-down refresh stays off, so onLoadMore is the only callback this layout delivers.
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setOnLoadMoreListener(this);

		statusHelper = StatusLayoutManager.getInstance().wrapView(recyclerView);
		statusHelper.retryAction = new CommentRetryListener(15, this);
	}

	@Override
	public final void onItemClick(int position)
	{
		GoodsItem item = (GoodsItem) adapter.getItem(position);

		GoodsDetailActivity.start(this, item.getId());
	}

	@Override
	public final void onLoadMore(RefreshLayout refreshLayout)
	{
		loadType = LoadMode.PullUpToLoad;

		searchGoods();
	}

	public final void searchGoods()
	{
		String name = searchInput.getText().toString();
		if (RepairHelper.isBlank(name))
		{
			s("请输入搜索关键字");
			refreshLayout.finishLoadMore();
			return;
		}

		// Runs after the blank check, so a one-character keyword stops here and no request is
		// sent.
		if (name.length() < 2)
		{
			s("搜索关键字至少要输入2个字符");
			refreshLayout.finishLoadMore();
			return;
		}

		RepairHelper.hideKeyboard(this, searchInput);

		// 添加搜索历史
		Set<String> searchSet = SearchHistoryStore.load(this, "goods_record");
		
		// The new keyword goes into a fresh set together with the stored ones, so a repeated
		// keyword is kept once. The 10 is only an initial capacity and does not cap the history.
		Set<String> mobilesSet = new HashSet<>(10);
		mobilesSet.add(name);
		mobilesSet.addAll(searchSet);
		SearchHistoryStore.save(this, "goods_record", mobilesSet);

		// The adapter gets a new list built from the merged set and is told to redraw, so the tag
		// layout shows the keyword at once.
		historyAdapter.tags = new ArrayList<>(mobilesSet);
		historyAdapter.notifyDataChanged();

		// Only a first load switches to status 1; load-more leaves the current list on screen.
		if (LoadMode.FirstToLoad.equals(loadType))
		{
			statusHelper.switchStatus(1);
		}

		SearchGoodsRequest request = new SearchGoodsRequest();

		int offset = 0;
		// Load-more asks for items after those already in the adapter, so 10 shown means offset
		// 10; every other mode starts at 0.
		if (LoadMode.PullUpToLoad.equals(loadType) && !RepairHelper.isEmptyCollection(adapter.dataList))
		{
			offset = adapter.dataList.size();
		}

		request.setName(name);
		request.setOffset(offset);

		Call<ApiResponse<PageData<GoodsItem>>> call = ApiClient.getMallService().searchGoodsList(request);
		call.enqueue(new Callback<ApiResponse<PageData<GoodsItem>>>()
		{
			@Override
			public void onResponse(Call<ApiResponse<PageData<GoodsItem>>> call, Response<ApiResponse<PageData<GoodsItem>>> response)
			{
				// A successful HTTP reply whose body is ok supplies the page. An ok reply with a
				// failed body passes the server's error text on. A reply that
				// RepairHelper.needsLogin accepts goes to its redirect handling, and anything else
				// ends the load as a plain error.
				if (response.isSuccessful() && response.body().isOkey())
				{
					PageData<GoodsItem> pageData = response.body().getData();
					List<GoodsItem> items = pageData.getList();

					ListStateUtils.applyLoadResult(refreshLayout, loadType, statusHelper, adapter, items, "暂无相关商品");
					// The server's page flag, not the number of items returned, decides whether
					// load-more stays enabled.
					refreshLayout.setNoMoreData(pageData.isNoMoreData());
				}
				else if (response.isSuccessful() && !response.body().isOkey())
				{
					String msg = response.body().getError();
					ListStateUtils.handleLoadError(refreshLayout, loadType, statusHelper, msg);
				}
				else if (RepairHelper.isLoginRedirect(response))
				{
					RepairHelper.handleHttpRedirect(response, GoodsSearchActivity.this, true);
				}
				else
				{
					ListStateUtils.finishLoadWithError(refreshLayout, loadType, statusHelper);
				}
			}

			@Override
			public void onFailure(Call<ApiResponse<PageData<GoodsItem>>> call, Throwable t)
			{
				// Network or parsing failures are only logged and then end the load through the
				// same error path as an unrecognised HTTP reply.
				Log.e("Repair", "Load data failed.", t);

				ListStateUtils.finishLoadWithError(refreshLayout, loadType, statusHelper);
			}
		});
	}
	
}
