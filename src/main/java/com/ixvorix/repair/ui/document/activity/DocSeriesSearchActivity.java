/*
 * Shows vehicle series that match a keyword within one document category, grouped under their
 * brands with a letter index bar. onCreate reads the category and keyword from the intent, wraps
 * the result container in a load-state view and calls searchSeries. searchSeries posts the
 * category id and keyword, and on a non-empty reply it flattens each brand's series into one
 * SeriesItem per brand and series pair. The search dialog lets the user change the keyword: it
 * rewrites the title and the keyword field, then runs searchSeries again.
 */
package com.ixvorix.repair.ui.document.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.indexbar.IndexLayout;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.document.adapter.DocumentBrandSeriesAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.BrandComparator;
import unnamed.CategoryItem;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ErrorInfo;
import unnamed.MultiCallback;
import unnamed.RepairHelper;
import unnamed.SearchDialog;
import unnamed.SeriesIndexListener;
import unnamed.SeriesItem;
import unnamed.SeriesSearchData;
import unnamed.SeriesSearchRequest;
import unnamed.SpaceItemDecoration;
import unnamed.StatusLayoutManager;
import unnamed.StatusLayoutManager.LoadService;
import unnamed.VehicleBrand;
import unnamed.VehicleSeries;
import unnamed.ActivityActionRunnable;

/**
 * 资料搜索结果车系列表
 */
public class DocSeriesSearchActivity extends ToolbarActivity
{
	public static final int DEFAULT_MODE = 0;

	public LinearLayoutCompat resultContainer;

	public RecyclerView resultRecycler;

	public IndexLayout indexLayout;

	public LoadService loadingState;

	public DocumentBrandSeriesAdapter seriesAdapter;

	public LinearLayoutManager layoutManager;

	/**
	 * Holds the last flattened result; each successful search replaces this list rather than
	 * adding to it.
	 */
	public ArrayList<SeriesItem> seriesItems = new ArrayList<SeriesItem>( 10 );

	public SearchDialog searchDialog;

	/**
	 * 文档分类
	 */
	public CategoryItem category;

	/**
	 * 关键词
	 */
	public String keyword;

	/**
	 * Create Activity.
	 *
	 * @param savedInstanceState saved instance
	 */
	@Override
	public final void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		setContentView( R.layout.activity_document_series_search );
		resultContainer = findViewById( R.id.result_container );
		resultRecycler = findViewById( R.id.series_recycler );
		indexLayout = findViewById( R.id.indexlayout );

		// 接收参数
		Serializable param = getIntent().getSerializableExtra( "documentCate" );
		// The "documentCate" extra must hold a CategoryItem, because searchSeries reads
		// category.id on every request.
		category = (CategoryItem) param;

		keyword = getIntent().getStringExtra( "content" );

		setupToolbar( "搜索 " + keyword, null, null );

		loadingState = StatusLayoutManager.getInstance().wrapView( resultContainer );
		loadingState.retryAction = new ActivityActionRunnable( 8, this );

		initializeRecyclerView();

		searchSeries();
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();

		// The dialog is kept once it is first built, so it is dismissed here to keep it from
		// outliving the activity.
		if ( null != searchDialog )
		{
			searchDialog.dismiss();
			searchDialog = null;
		}
	}

	private void initializeRecyclerView()
	{
		seriesAdapter = new DocumentBrandSeriesAdapter( R.layout.activity_document_brand_series_item, this,
		        new ArrayList<SeriesItem>( 0 ) );
		seriesAdapter.itemClickListener = new MultiCallback( 8, this );

		SpaceItemDecoration itemDecoration = new SpaceItemDecoration( this, 0 );

		layoutManager = new LinearLayoutManager( this );

		resultRecycler.addItemDecoration( itemDecoration );
		resultRecycler.setLayoutManager( layoutManager );
		resultRecycler.setAdapter( seriesAdapter );
	}

	/**
	 * 搜索.
	 *
	 * @param view 组件View
	 */
	public void onClickSearch( View view )
	{
		// The dialog and its listener are built on the first click only and reused for later
		// clicks.
		if ( null == searchDialog )
		{
			searchDialog = new SearchDialog( this );
			searchDialog.init();

			searchDialog.searchListener = ( String content ) -> {
				if ( RepairHelper.isBlank( content ) )
				{
					showToast( "请输入车系或品牌" );
					return;
				}

				// A non-blank entry must have at least two characters: "a" is rejected and "ab"
				// goes through. Length counts leading and trailing spaces, so " a" also passes.
				if ( content.length() < 2 )
				{
					showToast( "至少要输入2个字符" );
					return;
				}

				searchDialog.dismiss();

				// 设置标题
				TextView titleTv = findViewById( R.id.tv_title );
				titleTv.setText( "搜索 " + content );

				// 搜索
				keyword = content;
				// searchSeries reads the keyword field, so the field has to be updated before this
				// call.
				searchSeries();
			};
		}

		searchDialog.show();
	}

	public final void searchSeries()
	{
		// The result list stays hidden while the request is in flight and is made visible again
		// only when matches arrive.
		resultContainer.setVisibility( View.GONE );
		// 1: 加载中
		loadingState.switchStatus( 1 );

		SeriesSearchRequest request = new SeriesSearchRequest();
		request.setCategoryId( category.id );
		request.setContent( keyword );

		Call<ApiResponse<SeriesSearchData>> call = ApiClient.getInstance().searchDocumentSeries( request );
		call.enqueue( new Callback<ApiResponse<SeriesSearchData>>()
		{
			@Override
			public void onResponse( Call<ApiResponse<SeriesSearchData>> call,
			        Response<ApiResponse<SeriesSearchData>> response )
			{
				// Three outcomes are handled here. An OK body shows the results. A successful HTTP
				// reply whose body reports an error puts that error in the state tag. A failed
				// HTTP reply that is a login redirect gets the load_after_login message before
				// handleHttpRedirect runs.
				if ( response.isSuccessful() && response.body().isOkey() )
				{
					ArrayList<SeriesItem> items = new ArrayList<SeriesItem>( 10 );

					SeriesSearchData searchData = response.body().getData();
					if ( null != searchData && !RepairHelper.isEmptyCollection( searchData.getBrands() ) )
					{
						List<VehicleBrand> brands = searchData.getBrands();
						// Brands are ordered by BrandComparator before flattening, so both the
						// list and the letter index follow that order.
						Collections.sort( brands, new BrandComparator( 0 ) );

						// Each brand yields one item per series; a brand with series S1 and S2
						// gives two items that share the same brand object.
						for ( VehicleBrand brand : brands )
						{
							List<VehicleSeries> seriesList = brand.getSeriesList();
							for ( VehicleSeries series : seriesList )
							{
								SeriesItem item = new SeriesItem();
								item.brand = brand;
								item.series = series;

								items.add( item );
							}
						} // of for

						// 更新查询结果
						seriesItems = items;
						seriesAdapter.b( items );

						// 设置字母索引
						ArrayList<String> initials = new ArrayList<String>();
						// Collects each distinct brand initial in order of first appearance: items
						// from brands with initials A, A, B give the index list [A, B].
						for ( SeriesItem item : seriesItems )
						{
							if ( !initials.contains( item.brand.getInitial() ) )
							{
								initials.add( item.brand.getInitial() );
							}
						}

						indexLayout.setIndexBarHeightRatio( 0.9f );
						indexLayout.getIndexBar().setIndexsList( initials );
						indexLayout.setCircleRadius( 100f );
						indexLayout.setCircleColor( ContextCompat.getColor( DocSeriesSearchActivity.this,
						        R.color.colorAccent ) );
						indexLayout.getIndexBar().setIndexChangeListener( new SeriesIndexListener( DocSeriesSearchActivity.this ) );

						loadingState.switchStatus( 2 );
						resultContainer.setVisibility( View.VISIBLE );
					}
					else
					{
						// No data or an empty brand list counts as no match; the message is put in
						// the tag before switching to status 6.
						loadingState.tag = new ErrorInfo( "没有搜索到匹配的车系或品牌" );
						loadingState.switchStatus( 6 );
					}
				}
				else if ( response.isSuccessful() && !response.body().isOkey() )
				{
					loadingState.tag = response.body().getError();
					loadingState.switchStatus( 3 );
				}
				else
				{
					if ( RepairHelper.isLoginRedirect( response ) )
					{
						loadingState.tag = R.string.load_after_login;
						loadingState.switchStatus( 3 );

						RepairHelper.handleHttpRedirect( response, DocSeriesSearchActivity.this, false );
					}
					else
					{
						loadingState.switchStatus( 3 );
					}
				}
			}

			@Override
			public void onFailure( Call<ApiResponse<SeriesSearchData>> call, Throwable t )
			{
				// Transport or conversion failures only log and switch to status 3, with no tag
				// set.
				Log.e( "Repair", "Search document series failed.", t );
				loadingState.switchStatus( 3 );
			}
		} );
	}
}
