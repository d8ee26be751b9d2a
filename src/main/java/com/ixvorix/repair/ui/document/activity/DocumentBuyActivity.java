/*
 * Shows an order summary for one document and lets the user either pay for it or go top up first.
 * onCreate reads the document from the intent and calls loadOrderConfirm, which posts the document
 * id, category id and brand id. It then fills in the name, brand and series, fee and balance from
 * the reply. onPayAction relies on that reply: it opens top-up when a top-up is needed, and
 * otherwise asks for confirmation and posts a buy request. A matching activity result reloads the
 * summary.
 */
package com.ixvorix.repair.ui.document.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AccountDetailCallback;
import unnamed.ActivityActionRunnable;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BuyRequest;
import unnamed.ConfirmDialog;
import unnamed.Navigator;
import unnamed.OrderConfirmRequest;
import unnamed.OrderConfirmResult;
import unnamed.ProductItem;
import unnamed.RepairHelper;
import unnamed.StatusLayoutManager;
import unnamed.StatusLayoutManager.LoadService;

/**
 * 购买资料
 */
public class DocumentBuyActivity extends ToolbarActivity
{
	public static final int DEFAULT_MODE = 0;

	public LinearLayout loadingContainer;

	public LoadService loading;

	public TextView nameView;

	public TextView brandSeriesView;

	public TextView feeView;

	public TextView payAmountView;

	public TextView balanceView;

	public Button payButton;

	public OrderConfirmResult orderConfirm;

	public ProductItem document;

	/**
	 * Create Activity.
	 *
	 * @param savedInstanceState saved instance
	 */
	@Override
	public final void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		setContentView( R.layout.activity_document_buy );
		// The "document" extra must hold a ProductItem; both the summary request and the buy
		// request take their ids from it.
		document = (ProductItem) getIntent().getSerializableExtra( "document" );

		loadingContainer = findViewById( R.id.loading_container );
		nameView = findViewById( R.id.tv_document_name );
		brandSeriesView = findViewById( R.id.tv_brand_series );
		feeView = findViewById( R.id.tv_money );
		balanceView = findViewById( R.id.tv_balance );
		payAmountView = findViewById( R.id.tv_pay_amount );
		payButton = findViewById( R.id.btn_pay );

		setupToolbar( "确认资料订单", null, null );
		loading = StatusLayoutManager.getInstance().wrapView( loadingContainer );
		loading.retryAction = new ActivityActionRunnable( 10, this );

		loadOrderConfirm();
	}

	public void onPayAction( View view )
	{
		// orderConfirm is set only by a successful loadOrderConfirm, so this action depends on
		// that load having finished.
		if ( orderConfirm.isNeedTopup() )
		{
			Navigator.openTopup( this );
		}
		else
		{
			ConfirmDialog dialog = new ConfirmDialog( this );
			dialog.create();

			dialog.setTitle( "确认资料订单" );
			dialog.setMessage( "您确认要购买此资料吗？" );

			dialog.setConfirmListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					// The dialog closes and a progress message shows before the buy request is
					// sent. The reply goes to AccountDetailCallback, which is given this activity.
					dialog.dismiss();

					showProgressRes( R.string.msg_common_process );

					BuyRequest request = new BuyRequest();
					request.setDocumentId( document.getId() );
					request.setCategoryId( document.getCategoryId() );
					request.setBrandId( document.getBrandId() );

					ApiClient.getInstance().buyDocument( request )
					        .enqueue( new AccountDetailCallback( 10, DocumentBuyActivity.this ) );
				}
			} );
			dialog.show();
		}
	}

	@Override
	public final void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );

		// 充值完成后重新获取订单信息
		if ( requestCode == 94234 && resultCode == 94236 )
		{
			loadOrderConfirm();
		}
	}

	public final void loadOrderConfirm()
	{
		loading.switchStatus( 1 );

		OrderConfirmRequest request = new OrderConfirmRequest();
		request.setDocumentId( document.getId() );
		request.setCategoryId( document.getCategoryId() );
		request.setBrandId( document.getBrandId() );

		Call<ApiResponse<OrderConfirmResult>> call = ApiClient.getInstance().confirmDocumentOrder( request );

		call.enqueue( new Callback<ApiResponse<OrderConfirmResult>>()
		{
			@Override
			public void onResponse( Call<ApiResponse<OrderConfirmResult>> call,
			        Response<ApiResponse<OrderConfirmResult>> response )
			{
				if ( response.isSuccessful() && response.body().isOkey() )
				{
					orderConfirm = response.body().getData();

					// This local variable shadows the field. The displayed texts come from the
					// server's copy of the document, while requests use the ids from the intent's
					// copy.
					ProductItem document = orderConfirm.getDocument();
					// Dividing by 100 turns the stored fee into the displayed amount. Multiplying
					// by 1.0 first forces floating-point division, so 1250 shows as "12.5" and
					// 1200 as "12.0" instead of being truncated.
					double fee = document.getFee() * 1.0 / 100.0;
					String feeText = String.valueOf( fee );

					nameView.setText( document.getName() );
					brandSeriesView.setText( document.getBrand() + "-" + document.getSeries() );
					feeView.setText( feeText );
					balanceView.setText( orderConfirm.getBalanceText() );

					// The amount to pay shows the same text as the fee.
					payAmountView.setText( feeText );
					// The button label follows isNeedTopup, the same flag that onPayAction checks.
					payButton.setText( orderConfirm.isNeedTopup() ? "去充值" : "支付" );

					loading.switchStatus( 2 );
				}
				else if ( response.isSuccessful() && !response.body().isOkey() )
				{
					loading.tag = response.body().getError();
					loading.switchStatus( 3 );
				}
				else
				{
					if ( RepairHelper.isLoginRedirect( response ) )
					{
						// A login redirect calls only handleHttpRedirect and leaves the load-state
						// view unchanged.
						RepairHelper.handleHttpRedirect( response, DocumentBuyActivity.this, true );
					}
					else
					{
						loading.switchStatus( 3 );
					}
				}
			}

			@Override
			public void onFailure( Call<ApiResponse<OrderConfirmResult>> call, Throwable t )
			{
				Log.e( "Repair", "Fetch document order confirm result failed.", t );

				loading.switchStatus( 3 );
			}
		} );
	}
}
