/*
 * Collects an error report on a document. The user picks one error type, types a description and
 * submits from the toolbar action. The four type handlers keep one box checked and store its code
 * in errorType. The submit handler checks that code and the description, then posts a
 * CorrectRequest with the document's ids.
 */
package com.ixvorix.repair.ui.document.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.CorrectRequest;
import unnamed.MultiCallback;
import unnamed.ProductItem;
import unnamed.PushUtils;
import unnamed.RepairHelper;

/**
 * 资料纠错.
 */
public class DocumentCorrectActivity extends ToolbarActivity
{
	public CheckedTextView titleErrorCheck;

	public CheckedTextView contentErrorCheck;

	public CheckedTextView iconErrorCheck;

	public CheckedTextView otherErrorCheck;

	public AppCompatEditText descriptionInput;

	public TextView contactView;

	public ProductItem document;

	/**
	 * 错误类型
	 */
	public int errorType;

	/**
	 * Create Activity.
	 *
	 * @param savedInstanceState saved instance
	 */
	@Override
	public final void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		setContentView( R.layout.activity_document_correct );
		titleErrorCheck = findViewById( R.id.cb_title_error );
		contentErrorCheck = findViewById( R.id.cb_content_error );
		iconErrorCheck = findViewById( R.id.cb_icon_error );
		otherErrorCheck = findViewById( R.id.cb_other_error );
		descriptionInput = findViewById( R.id.edt_description );
		contactView = findViewById( R.id.tv_content );

		// The "document" extra must hold a ProductItem, because submission reads its ids.
		document = (ProductItem) getIntent().getSerializableExtra( "document" );

		setupToolbar( "资料纠错", "提交", new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				RepairHelper.hideKeyboard( DocumentCorrectActivity.this, descriptionInput );

				// errorType starts at 0 and every type handler sets a non-zero code, so 0 means no
				// type has been picked yet.
				if ( 0 == errorType )
				{
					showToast( "请选择资料错误类型" );
					return;
				}

				// trimOrNull and isBlank reject empty input. The trimmed text must then have at
				// least 5 characters: "abcd" is refused and "abcde" accepted.
				String content = RepairHelper.trimOrNull( descriptionInput.getText().toString() );
				if ( RepairHelper.isBlank( content ) )
				{
					showToast( "请输入资料问题描述" );
					return;
				}

				if ( content.trim().length() < 5 )
				{
					showToast( "请输入5个以上字符" );
					return;
				}

				CorrectRequest request = new CorrectRequest();
				request.setContent( content );
				request.setType( errorType );
				request.setDocumentId( document.getId() );
				request.setCategoryId( document.getCategoryId() );
				request.setBrandId( document.getBrandId() );

				// The progress message shows before the request is sent. MultiCallback is given
				// this activity to handle the reply.
				showProgressRes( R.string.msg_common_process );

				ApiClient.getInstance().correctDocument( request )
				        .enqueue( new MultiCallback( 10, DocumentCorrectActivity.this ) );
			}
		} );

		AppConfig config = PushUtils.getConfig();
		// The contact text is replaced only when the config exists and its contact value is
		// non-blank; otherwise the layout's own text stays.
		if ( null != config && !RepairHelper.isBlank( config.getContactUs() ) )
		{
			contactView.setText( config.getContactUs() );
		}
	}

	/**
	 * Each handler checks its own box and clears the other three, so one box stays checked. The
	 * codes stored are 1, 2, 3 and 100 for the title, content, icon and other handlers.
	 */
	public void onClickTitleErrorType( View view )
	{
		titleErrorCheck.setChecked( true );
		contentErrorCheck.setChecked( false );
		iconErrorCheck.setChecked( false );
		otherErrorCheck.setChecked( false );

		errorType = 1;
	}

	public void onClickContentErrorType( View view )
	{
		titleErrorCheck.setChecked( false );
		contentErrorCheck.setChecked( true );
		iconErrorCheck.setChecked( false );
		otherErrorCheck.setChecked( false );

		errorType = 2;
	}

	public void onClickIconErrorType( View view )
	{
		titleErrorCheck.setChecked( false );
		contentErrorCheck.setChecked( false );
		iconErrorCheck.setChecked( true );
		otherErrorCheck.setChecked( false );

		errorType = 3;
	}

	public void onClickOtherErrorType( View view )
	{
		titleErrorCheck.setChecked( false );
		contentErrorCheck.setChecked( false );
		iconErrorCheck.setChecked( false );
		otherErrorCheck.setChecked( true );

		errorType = 100;
	}
}
