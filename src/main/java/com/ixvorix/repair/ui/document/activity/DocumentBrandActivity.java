/*
 * Lets the user pick a vehicle brand and then a series for one document category, with a letter
 * index over the brands and an optional list of classifications. onCreate wraps the drawer layout,
 * the classification container and the series list in separate load-state views and calls
 * loadBrands. The isBrandMode flag decides which load-state view a brand request drives. The first
 * successful load clears the flag, so later reloads report through the classification view.
 * loadSeries fetches the series of selectedBrand, and a search hands the keyword to a separate
 * search screen.
 */
package com.ixvorix.repair.ui.document.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.indexbar.IndexLayout;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.document.adapter.DocumentBrandAdapter;
import com.ixvorix.repair.ui.document.adapter.DocumentSeriesAdapter;
import com.ixvorix.repair.ui.vod.adapter.ClassificationAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AccountDetailCallback;
import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BrandCategory;
import unnamed.BrandIndexListener;
import unnamed.BrandListData;
import unnamed.CategoryItem;
import unnamed.NoOpItemDecoration;
import unnamed.DrawerStateListener;
import unnamed.ErrorInfo;
import unnamed.LoadingRetryListener;
import unnamed.MultiCallback;
import unnamed.Navigator;
import unnamed.CollectionUtils;
import unnamed.RepairHelper;
import unnamed.ResultCallback;
import unnamed.SearchDialog;
import unnamed.SpaceItemDecoration;
import unnamed.StatusLayoutManager;
import unnamed.StatusLayoutManager.LoadService;
import unnamed.VehicleBrand;

/**
 * 资料品牌
 */
public class DocumentBrandActivity extends ToolbarActivity
{
	public static final int DEFAULT_MODE = 0;

	public DrawerLayout drawerLayout;

	public LoadService brandLoading;

	public RecyclerView brandRecycler;

	public IndexLayout indexLayout;

	public TextView headerText;

	public RecyclerView seriesRecycler;

	public DocumentSeriesAdapter seriesAdapter;

	public DocumentBrandAdapter brandAdapter;

	public LinearLayoutManager brandLayoutManager;

	public LoadService seriesLoading;

	public LinearLayoutCompat classificationContainer;

	public RecyclerView classificationRecycler;

	public LoadService classificationLoading;

	public ClassificationAdapter classificationAdapter;

	/**
	 * 品牌列表
	 */
	public List<VehicleBrand> brands = new ArrayList<VehicleBrand>( 10 );

	/**
	 * 是否品牌列表模式
	 */
	public boolean isBrandMode = true;

	/**
	 * 选择的品牌
	 */
	public VehicleBrand selectedBrand;

	/**
	 * 文档分类
	 */
	public CategoryItem category;

	public SearchDialog searchDialog;

	/**
	 * Create Activity.
	 *
	 * @param savedInstanceState saved instance
	 */
	@Override
	public final void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		setContentView( R.layout.activity_document_brand );
		drawerLayout = findViewById( R.id.drawerlayout );
		classificationContainer = findViewById( R.id.document_classification_container );
		brandRecycler = findViewById( R.id.brand_recycler );
		indexLayout = findViewById( R.id.indexlayout );
		headerText = findViewById( R.id.tv_header );
		seriesRecycler = findViewById( R.id.series_recycler );
		classificationRecycler = findViewById( R.id.classification_recycler );

		// 接收参数
		Serializable param = getIntent().getSerializableExtra( "documentCate" );
		// The "documentCate" extra must hold a CategoryItem, because loadBrands reads category.id.
		category = (CategoryItem) param;

		setupToolbar( "选择车系", null, null );

		// Three load-state views are set up, each with its own retry action. One covers the whole
		// drawer layout for the first brand load, one covers the classification container and one
		// covers the series list.
		brandLoading = StatusLayoutManager.getInstance().wrapView( drawerLayout );
		brandLoading.retryAction = new LoadingRetryListener( this, 0 );

		classificationLoading = StatusLayoutManager.getInstance().wrapView( classificationContainer );
		classificationLoading.retryAction = new ActivityActionRunnable( 9, this );

		seriesLoading = StatusLayoutManager.getInstance().wrapView( seriesRecycler );
		seriesLoading.retryAction = new LoadingRetryListener( this, 1 );

		// The end-edge drawer is locked closed, so a swipe gesture cannot open it.
		drawerLayout.setDrawerLockMode( DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END );
		drawerLayout.addDrawerListener( new DrawerStateListener( this ) );

		initializeRecyclerView();

		loadBrands();
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();

		if ( null != searchDialog )
		{
			searchDialog.dismiss();
			searchDialog = null;
		}
	}

	private void initializeRecyclerView()
	{
		brandAdapter = new DocumentBrandAdapter( this, new ArrayList<VehicleBrand>( 0 ) );
		brandAdapter.itemClickListener = new AccountDetailCallback( 9, this );
		SpaceItemDecoration itemDecoration = new SpaceItemDecoration( this, LinearLayoutManager.VERTICAL );
		brandLayoutManager = new LinearLayoutManager( this );
		brandRecycler.addItemDecoration( itemDecoration );
		brandRecycler.setLayoutManager( brandLayoutManager );
		brandRecycler.setAdapter( brandAdapter );

		LinearLayoutManager seriesLayoutManager = new LinearLayoutManager( this, LinearLayoutManager.VERTICAL, false );
		seriesAdapter = new DocumentSeriesAdapter( this, new ArrayList<>( 0 ) );
		seriesAdapter.itemClickListener = new MultiCallback( 9, this );
		seriesRecycler.setLayoutManager( seriesLayoutManager );
		seriesRecycler.setAdapter( seriesAdapter );
		seriesRecycler.addItemDecoration( new NoOpItemDecoration() );

		CollectionUtils.setDefaultItemAnimator( seriesRecycler );
		seriesRecycler.setBackgroundResource( R.color.white );

		classificationAdapter = new ClassificationAdapter( this, new ArrayList<>( 0 ) );
		classificationAdapter.itemClickListener = new ResultCallback( 17, this );

		LinearLayoutManager classLayoutManager = new LinearLayoutManager( this );
		classLayoutManager.setOrientation( LinearLayoutManager.VERTICAL );

		classificationRecycler.setLayoutManager( classLayoutManager );
		classificationRecycler.setAdapter( classificationAdapter );
		// Classifications stay hidden until a brand load returns a non-empty list of them.
		classificationRecycler.setVisibility( View.GONE );
	}

	/**
	 * 搜索.
	 *
	 * @param view 组件View
	 */
	public void onClickSearch( View view )
	{
		// Built on the first click only. The listener clears this field after a valid search, so
		// the next click builds a fresh dialog.
		if ( null == searchDialog )
		{
			searchDialog = new SearchDialog( this );
			searchDialog.init();

			searchDialog.searchListener = ( String keyword ) -> {
				if ( RepairHelper.isBlank( keyword ) )
				{
					showToast( "请输入车系或品牌" );
					return;
				}

				// Same input rule as the result screen: "a" is rejected and "ab" is accepted.
				if ( keyword.length() < 2 )
				{
					showToast( "至少要输入2个字符" );
					return;
				}

				// 打开搜索列表
				Navigator.openDocumentSearch( DocumentBrandActivity.this, category, keyword );

				// The dialog is dismissed and dropped only after the search screen has been
				// opened.
				if ( null != searchDialog )
				{
					searchDialog.dismiss();
					searchDialog = null;
				}
			};
		}

		searchDialog.show();
	}

	public final void loadBrands()
	{
		// 请求发出时的加载状态，回调中沿用
		LoadService loading;
		// For example, the first call shows loading on brandLoading. Once that call succeeds,
		// retries and reloads show it on classificationLoading instead.
		if ( isBrandMode )
		{
			loading = brandLoading;
		}
		else
		{
			loading = classificationLoading;
		}
		loading.switchStatus( 1 );

		Call<ApiResponse<BrandListData>> call = ApiClient.getInstance().fetchDocumentBrands( category.id );
		call.enqueue( new Callback<ApiResponse<BrandListData>>()
		{
			@Override
			public void onResponse( Call<ApiResponse<BrandListData>> call,
			        Response<ApiResponse<BrandListData>> response )
			{
				if ( response.isSuccessful() && response.body().isOkey() )
				{
					BrandListData data = response.body().getData();
					// Missing data yields an empty brand list, which then takes the empty-message
					// branch below.
					brands = RepairHelper.nullToEmptyList( null != data ? data.getBrands() : null );

					LoadService service = loading;
					// On the first successful load only, this block fills or hides the
					// classification list, clears isBrandMode and finishes the brand view with
					// status 2. The rest of this reply's outcome is then sent to the
					// classification view.
					if ( isBrandMode )
					{
						List classifications = null != data ? data.getClassifications() : null;
						if ( RepairHelper.isEmptyCollection( classifications ) )
						{
							classificationRecycler.setVisibility( View.GONE );
						}
						else
						{
							classificationAdapter.b( classifications );
							classificationRecycler.setVisibility( View.VISIBLE );
						}

						isBrandMode = false;
						brandLoading.switchStatus( 2 );
						service = classificationLoading;
					}

					// An empty list stops here with the message in status 6. The index bar keeps
					// whatever it held before.
					if ( RepairHelper.isEmptyCollection( brands ) )
					{
						service.tag = new ErrorInfo( "资料完善中...，尽情期待" );
						service.switchStatus( 6 );
						return;
					}

					brandAdapter.b( brands );

					// 设置字母索引
					ArrayList<String> initials = new ArrayList<String>();
					// Distinct initials are kept in first-seen order: brands with initials B, A, B
					// give [B, A]. Brands are not sorted here, so the index follows the order of
					// the reply.
					for ( VehicleBrand brand : brands )
					{
						if ( !initials.contains( brand.getInitial() ) )
						{
							initials.add( brand.getInitial() );
						}
					}

					indexLayout.setIndexBarHeightRatio( 0.9f );
					indexLayout.getIndexBar().setIndexsList( initials );
					indexLayout.setCircleRadius( 100f );
					indexLayout.setCircleColor( ContextCompat.getColor( DocumentBrandActivity.this,
					        R.color.colorAccent ) );
					indexLayout.getIndexBar().setIndexChangeListener( new BrandIndexListener( DocumentBrandActivity.this ) );

					service.switchStatus( 2 );
				}
				else if ( response.isSuccessful() && !response.body().isOkey() )
				{
					// Error bodies and transport failures go to the view captured at request time,
					// which is the brand view on the first load.
					loading.tag = response.body().getError();
					loading.switchStatus( 3 );
				}
				else
				{
					// On a login redirect only handleHttpRedirect is called, and the load-state
					// view is left as it is.
					if ( RepairHelper.isLoginRedirect( response ) )
					{
						RepairHelper.handleHttpRedirect( response, DocumentBrandActivity.this, true );
					}
					else
					{
						loading.switchStatus( 3 );
					}
				}
			}

			@Override
			public void onFailure( Call<ApiResponse<BrandListData>> call, Throwable t )
			{
				Log.e( "Repair", "Fetch document brand failed.", t );

				loading.switchStatus( 3 );
			}
		} );
	}

	public final void loadSeries()
	{
		// Does nothing while no brand is selected.
		if ( null == selectedBrand )
		{
			return;
		}

		seriesLoading.switchStatus( 1 );

		// The request uses the selected brand's own category id, not the category field of this
		// activity.
		Call<ApiResponse<BrandCategory>> call = ApiClient.getInstance().fetchDocumentSeries( selectedBrand
		        .getCategoryId(), selectedBrand.getId() );
		call.enqueue( new Callback<ApiResponse<BrandCategory>>()
		{
			@Override
			public void onResponse( Call<ApiResponse<BrandCategory>> call,
			        Response<ApiResponse<BrandCategory>> response )
			{
				if ( response.isSuccessful() && response.body().isOkey() )
				{
					BrandCategory category = response.body().getData();
					List seriesList = RepairHelper.nullToEmptyList( null != category ? category
					        .getSerieses() : null );

					// This call runs before the emptiness check, so it also runs with an empty
					// list; an empty list then gives status 5 instead of 2.
					seriesAdapter.b( seriesList );

					if ( RepairHelper.isEmptyCollection( seriesList ) )
					{
						seriesLoading.switchStatus( 5 );
					}
					else
					{
						seriesLoading.switchStatus( 2 );
					}
				}
				else if ( response.isSuccessful() && !response.body().isOkey() )
				{
					// A successful HTTP reply with an error body puts that error in the tag for
					// status 3.
					seriesLoading.tag = response.body().getError();
					seriesLoading.switchStatus( 3 );
				}
				else
				{
					if ( RepairHelper.isLoginRedirect( response ) )
					{
						RepairHelper.handleHttpRedirect( response, DocumentBrandActivity.this, true );
					}
					else
					{
						seriesLoading.switchStatus( 3 );
					}
				}
			}

			@Override
			public void onFailure( Call<ApiResponse<BrandCategory>> call, Throwable t )
			{
				// Failures only log and switch the series view to status 3.
				Log.e( "Repair", "Fetch document series failed.", t );

				seriesLoading.switchStatus( 3 );
			}
		} );
	}
}
