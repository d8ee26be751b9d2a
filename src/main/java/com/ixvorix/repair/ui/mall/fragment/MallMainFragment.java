/*
 * Builds the mall home screen and fills it from the server. onCreateView binds the views to
 * fields, and onViewCreated needs them: it sets up pull-to-refresh, the banner, a fixed category
 * grid and the status layout, then calls loadData. loadData sends a cart request and a preload
 * request; the preload callback fills the notice, banner and goods list, and stores the response
 * so the next load can reuse the goods adapter. loadType decides whether a load is finished by the
 * status layout or by the refresh header. onResume refreshes the cart badge from CartCache.
 */
package com.ixvorix.repair.ui.mall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.fragment.BaseFragment;
import com.ralsavia.widget.recyclerview.BaseRecyclerViewAdapter;
import com.ralsavia.widget.text.MarqueeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.mall.adapter.BannerMallAdapter;
import com.ixvorix.repair.ui.mall.adapter.GoodsGroupListAdapter;
import com.ixvorix.repair.ui.mall.adapter.GoodsListSectionAdapter;
import com.ixvorix.repair.ui.mall.goods.GoodsDetailActivity;
import com.ixvorix.repair.ui.vod.view.VodCateItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AccountDetailCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.MultiClickListener;
import unnamed.BannerItem;
import unnamed.BannerLink;
import unnamed.CartCache;
import unnamed.ClickHandler;
import unnamed.GoodsGroup;
import unnamed.GridStyle;
import unnamed.IndexedClickListener;
import unnamed.LinkType;
import unnamed.ListStateUtils;
import unnamed.ListTemplate;
import unnamed.LoadMode;
import unnamed.Navigator;
import unnamed.Notice;
import unnamed.PreloadData;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.VerificationCodeCallback;
import unnamed.GoodsChildClickListener;

public class MallMainFragment extends BaseFragment implements OnBannerListener, OnRefreshListener {
	/**
	 * Only onRefresh changes this, to PullDownToRefresh, and nothing here sets it back, so after
	 * the first pull-down every later loadData finishes through the refresh layout.
	 */
	public LoadMode loadType = LoadMode.FirstToLoad;

	/**
	 * Assigned in onViewCreated before the first loadData; loadData reads it only while loadType
	 * is FirstToLoad.
	 */
	public StatusLayoutManager.LoadService loadingHelper;

	public SmartRefreshLayout refreshLayout;

	public MarqueeTextView noticeView;

	public TextView cartButton;

	public TextView cartCountView;

	public Banner banner;

	public RecyclerView groupRecyclerView;

	/**
	 * Null until the first successful preload, and replaced only when the list template's style
	 * type changes.
	 */
	public GoodsListSectionAdapter goodsAdapter;

	public ImageView moreButton;

	public RelativeLayout contentLayout;

	public RecyclerView goodsRecyclerView;

	/**
	 * Last successful preload response, null before one arrives; its template style type is
	 * compared with each new response.
	 */
	public PreloadData preloadData;

	@Override
	public final void OnBannerClick(Object data, int position) {
		// The cast relies on the banner adapter being built from a list of BannerItem in
		// onViewCreated.
		BannerItem banner = (BannerItem) data;
		// With no link value there is nothing to open, so the click is ignored before the type is
		// checked.
		if (TextUtils.isEmpty(banner.getLinkValue())) {
			return;
		}

		if (banner.getLinkType() == LinkType.GOODS.getValue()) {
			// For goods banners the link value is parsed as an integer goods id.
			GoodsDetailActivity.start(getActivity(), Integer.parseInt(banner.getLinkValue()));
		} else if (banner.getLinkType() == LinkType.ARTICLE.getValue()) {
			// Article and custom-link banners are handled the same way: the title and link value
			// are wrapped in a BannerLink and opened through Navigator.
			BannerLink previewItem = new BannerLink();
			previewItem.title = banner.getTitle();
			previewItem.url = banner.getLinkValue();
			Navigator.openLink(getContext(), previewItem);
		} else if (banner.getLinkType() == LinkType.CUSTOM_LINK.getValue()) {
			BannerLink previewItem = new BannerLink();
			previewItem.title = banner.getTitle();
			previewItem.url = banner.getLinkValue();
			Navigator.openLink(getContext(), previewItem);
		} else {
			// Any other link type is only logged and the click does nothing.
			Log.e("Repair", "Banner type not support.");
		}
	}

	public final void loadData() {
		if (LoadMode.FirstToLoad.equals(loadType)) {
			// Only the first load shows the status layout; a pull-down refresh relies on the
			// refresh header instead.
			loadingHelper.switchStatus(1);
		}

		// The cart request runs alongside the preload request and is handled by its own callback,
		// so its result does not wait for the preload.
		ApiClient.getMallApi().fetchCartItems().enqueue(new AccountDetailCallback(15, this));

		Call<ApiResponse<PreloadData>> call = ApiClient.getMallApi().fetchPreloadData();

		call.enqueue(new Callback<ApiResponse<PreloadData>>() {
			@Override
			public void onResponse(Call<ApiResponse<PreloadData>> call, Response<ApiResponse<PreloadData>> response) {
				// A load counts as successful only when both the HTTP call succeeds and the
				// response body reports okay.
				if (response.isSuccessful() && response.body().isOkey()) {
					PreloadData preloadData = response.body().getData();

					// 设置系统公告
					Notice notice = preloadData.getNotice();
					if (notice != null && !TextUtils.isEmpty(notice.getContent())) {
						noticeView.setVisibility(View.VISIBLE);
						noticeView.setText(notice.getContent());
					} else {
						noticeView.setVisibility(View.GONE);
					}

					// 设置轮播图
					List<BannerItem> list = RepairHelper.nullToEmptyList(preloadData.getBanners());

					banner.setDatas(list);

					// 设置商品列表
					ListTemplate listTemplate = preloadData.getListTemplate();
					// If the previous response's style type equals the new one, only the groups
					// are swapped; on the first load preloadData is null, so the else branch
					// builds the adapter.
					if (MallMainFragment.this.preloadData != null && MallMainFragment.this.preloadData.getListTemplate().getStyleType() == listTemplate.getStyleType()) {
						goodsAdapter.setGroups(preloadData.getGoodsGroupList());
					} else {
						// COLUMN_ONE gives a one-column grid; any other style gives two columns.
						int spanCount = GridStyle.COLUMN_ONE.isSelf(listTemplate.getStyleType()) ? 1 : 2;

						// 创建商品列表的分组适配器
						goodsAdapter = new GoodsListSectionAdapter(b, listTemplate);
						goodsAdapter.setOnChildClickListener(new GoodsChildClickListener(MallMainFragment.this));

						GridLayoutManager gridLayoutManager = new GridLayoutManager(b, spanCount);

						goodsRecyclerView.setLayoutManager(gridLayoutManager);
						goodsRecyclerView.setAdapter(goodsAdapter);

						goodsAdapter.setGroups(preloadData.getGoodsGroupList());
					}

					contentLayout.setVisibility(View.VISIBLE);

					// Stored after the adapter decision so that the next load compares against
					// this response's template.
					MallMainFragment.this.preloadData = preloadData;

					// Closes whichever indicator this load started: the status layout on first
					// load, otherwise the refresh header.
					if (LoadMode.FirstToLoad.equals(loadType)) {
						loadingHelper.switchStatus(2);
					} else {
						refreshLayout.finishRefresh(true);
					}
				} else {
					// A successful HTTP reply whose body is not okay carries a server error that
					// is passed on; any other failure takes the generic error path.
					if (response.isSuccessful() && !response.body().isOkey()) {
						ListStateUtils.handleLoadError(refreshLayout, loadType, loadingHelper, response.body().getError());
					} else {
						ListStateUtils.finishLoadWithError(refreshLayout, loadType, loadingHelper);
					}
				}
			}

			@Override
			public void onFailure(Call<ApiResponse<PreloadData>> call, Throwable t) {
				Log.e("Repair", "Fetch preload data failed.", t);
				// A network failure is finished the same way as an HTTP error.
				ListStateUtils.finishLoadWithError(refreshLayout, loadType, loadingHelper);
			}
		});
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mall_main_fragment, container, false);

		// Each field bound here is used by onViewCreated and loadData, so these lookups must
		// happen first.
		refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
		noticeView = (MarqueeTextView) view.findViewById(R.id.noticeView);
		cartButton = (TextView) view.findViewById(R.id.cartButton);
		banner = (Banner) view.findViewById(R.id.banner);
		groupRecyclerView = (RecyclerView) view.findViewById(R.id.groupRecyclerView);
		goodsRecyclerView = (RecyclerView) view.findViewById(R.id.goodsRecyclerView);
		cartCountView = (TextView) view.findViewById(R.id.cartCountView);
		contentLayout = (RelativeLayout) view.findViewById(R.id.contentLayout);
		moreButton = (ImageView) view.findViewById(R.id.moreButton);

		return view;
	}

	@Override
	public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// The mode is set before loadData so the result closes the refresh header rather than the
		// status layout.
		loadType = LoadMode.PullDownToRefresh;
		loadData();
	}

	@Override
	public final void onResume() {
		super.onResume();

		// The badge is reread on every resume; for example a count of 3 shows "3", while 0 hides
		// the badge.
		int count = CartCache.getCount();
		cartCountView.setText(String.valueOf(count));
		cartCountView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		cartButton.setOnClickListener(new MultiClickListener(4, this));

		// 下拉刷新
		refreshLayout.setEnableAutoLoadMore(false);
		refreshLayout.setEnableRefresh(true);
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.setOnRefreshListener(this);

		// 轮播图
		List<BannerItem> datas = new ArrayList<BannerItem>(0);
		BannerMallAdapter bannerAdapter = new BannerMallAdapter(datas);
		banner.addBannerLifecycleObserver(this).setAdapter(bannerAdapter).setIndicator(new CircleIndicator(getContext())).setOnBannerListener(this);

		// 设置商品分类列表
		List<GoodsGroup> goodsGroups = new ArrayList<GoodsGroup>(8);
		goodsGroups.add(new GoodsGroup(1, "解码器", "https://static-cdn.shopfront.example/mall/group/mall-group-1.png?t=100"));
		goodsGroups.add(new GoodsGroup(2, "电工工具", "https://static-cdn.shopfront.example/mall/group/mall-group-2.png?t=100"));
		goodsGroups.add(new GoodsGroup(3, "资料书籍", "https://static-cdn.shopfront.example/mall/group/mall-group-3.png?t=100"));
		goodsGroups.add(new GoodsGroup(4, "电子维修", "https://static-cdn.shopfront.example/mall/group/mall-group-4.png?t=100"));
		goodsGroups.add(new GoodsGroup(5, "柴油电喷", "https://static-cdn.shopfront.example/mall/group/mall-group-5.png?t=100"));
		goodsGroups.add(new GoodsGroup(6, "新能源", "https://static-cdn.shopfront.example/mall/group/mall-group-6.png?t=100"));
		goodsGroups.add(new GoodsGroup(7, "专修工具", "https://static-cdn.shopfront.example/mall/group/mall-group-7.png?t=100"));
		goodsGroups.add(new GoodsGroup(8, "其他", "https://static-cdn.shopfront.example/mall/group/mall-group-8.png?t=100"));
		BaseRecyclerViewAdapter groupAdapter = new GoodsGroupListAdapter(R.layout.goods_group_item_layout, b, goodsGroups);

		int spanCount = 4;
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
		groupRecyclerView.setLayoutManager(gridLayoutManager);
		groupRecyclerView.setAdapter(groupAdapter);
		groupRecyclerView.addItemDecoration(new VodCateItemDecoration(b));
		groupRecyclerView.setItemAnimator(new DefaultItemAnimator());

		groupAdapter.f = new VerificationCodeCallback(this, groupAdapter);

		// 状态布局
		StatusLayoutManager.LoadService loadService = StatusLayoutManager.getInstance().wrapView(refreshLayout);
		loadingHelper = loadService;
		loadService.retryAction = new IndexedClickListener(15, this);

		moreButton.setOnClickListener(new ClickHandler(7, this));

		// The first load starts only after every view and listener above is set up.
		loadData();
	}
}
