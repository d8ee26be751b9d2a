/*
 * Shows the brands followed within one category. onCreate reads the category from the intent
 * extras, builds a vertical divided list backed by an initially empty BrandFollowAdapter, wraps
 * the list in a status layout, and then starts the load. loadFollowedBrands switches the status
 * view and enqueues a request for that category's followed brands, whose response is handled by
 * FollowedBrandsCallback holding this activity. The status layout's retry action is an
 * ActivityActionRunnable that also holds this activity.
 */
package com.ixvorix.repair.ui.vod.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.vod.adapter.BrandFollowAdapter;

import java.util.ArrayList;

import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.CategoryBrandsRequest;
import unnamed.CategoryItem;
import unnamed.FollowedBrandsCallback;
import unnamed.StatusLayoutManager;

public class FollowBrandActivity extends ToolbarActivity
{
	public CategoryItem category;

	public RecyclerView recyclerView;

	public BrandFollowAdapter adapter;

	public StatusLayoutManager.LoadService refreshHelper;

	public static final int DEFAULT_VALUE = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_submit_order);

		Bundle bundle = this.getIntent().getExtras();
		// The intent must carry a Serializable CategoryItem under "category"; loadFollowedBrands
		// reads its id, so a missing category fails there.
		this.category = (CategoryItem) bundle.getSerializable("category");

		this.v("关注品牌", null, null);

		this.recyclerView = this.findViewById(R.id.recyclerView);

		this.adapter = new BrandFollowAdapter(R.layout.item_brand_follow, this, new ArrayList(0));

		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		this.recyclerView.setLayoutManager(layoutManager);

		RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		this.recyclerView.addItemDecoration(itemDecoration);
		this.recyclerView.setAdapter(this.adapter);

		// refreshHelper must be assigned before loadFollowedBrands runs, because the load starts
		// by switching its status.
		this.refreshHelper = StatusLayoutManager.getInstance().wrapView(this.recyclerView);
		this.refreshHelper.retryAction = new ActivityActionRunnable(15, FollowBrandActivity.this);

		this.loadFollowedBrands();
	}

	public final void loadFollowedBrands()
	{
		this.refreshHelper.switchStatus(1);

		CategoryBrandsRequest brandMetaRequest = new CategoryBrandsRequest();
		brandMetaRequest.setCategoryId(this.category.id);

		ApiClient.getInstance().fetchFollowedBrands(brandMetaRequest).enqueue(new FollowedBrandsCallback(this));
	}
}
