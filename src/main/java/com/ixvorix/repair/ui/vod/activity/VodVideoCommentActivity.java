/*
 * Lets a logged-in user write a comment with a star rating for an item identified by a scene and a
 * business id. launch sends users without a session to the login screen; otherwise it starts this
 * activity for a result with request code 100. onCreate reads both ids, registers the toolbar
 * submit handler that checks the text and enqueues a ClassroomCommentRequest handled by
 * AccountDetailCallback, and keeps the hint under the stars in step with the rating.
 */
package com.ixvorix.repair.ui.vod.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ralsavia.widget.ratingstar.RatingStarView;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;

import unnamed.AccountDetailCallback;
import unnamed.ApiClient;
import unnamed.ClassroomCommentRequest;
import unnamed.EditTextUtils;
import unnamed.RatingClickListener;
import unnamed.RepairHelper;
import unnamed.UserSession;

public class VodVideoCommentActivity extends ToolbarActivity
{
	public int scene;

	public int businessId;

	public EditText contentInput;

	public RatingStarView ratingView;
	public TextView ratingHint;

	public static final int DEFAULT_ID = 0;

	public static void launch(Activity activity, int scene, int businessId)
	{
		if (!UserSession.isLoggedIn())
		{
			AccountLoginActivity.launchForResult(activity, false);
		}
		else
		{
			Bundle bundle = new Bundle();
			bundle.putInt("scene", scene);
			bundle.putSerializable("businessId", businessId);

			RepairHelper.startActivityForResultWithBundle(activity, VodVideoCommentActivity.class, 100, bundle);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_vod_comment);

		this.scene = this.getIntent().getIntExtra("scene", 0);

		// A missing extra yields DEFAULT_ID, which is 0.
		this.businessId = this.getIntent().getIntExtra("businessId", DEFAULT_ID);

		this.contentInput = (EditText) findViewById(R.id.contentInput);

		this.ratingView = (RatingStarView) findViewById(R.id.ratingView);
		this.ratingHint = (TextView) findViewById(R.id.ratingHint);

		this.v("评论教学", "提交", new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				String content = EditTextUtils.getTrimmedText(contentInput);

				// The text is trimmed first, so input made only of whitespace is rejected and no
				// request is built.
				if (RepairHelper.isBlank(content))
				{
					VodVideoCommentActivity.this.s("请填写评论内容");
					return;
				}

				RepairHelper.hideKeyboard(VodVideoCommentActivity.this, contentInput);

				// The rating is cast to int before it is scaled, so 4 stars give 40 and a rating
				// of 3.5 gives 30.
				int starValue = (int) ratingView.getRating() * 10;

				VodVideoCommentActivity.this.p();

				ClassroomCommentRequest commentRequest = new ClassroomCommentRequest();
				commentRequest.setScene(scene);
				commentRequest.setStarValue(starValue);
				commentRequest.setBusinessId(businessId);
				commentRequest.setContent(content);

				ApiClient.getInstance().addComment(commentRequest).enqueue(new AccountDetailCallback(25, VodVideoCommentActivity.this));
			}
		});

		// At least one star is required, which keeps the scaled value within the 10 to 50 range
		// that updateRatingText handles.
		this.ratingView.setMinStarCount(1);
		this.ratingView.setOnClickListener(new RatingClickListener(this));

		// This sets the hint for the starting rating before the user touches the stars.
		this.updateRatingText();
	}

	/**
	 * Maps the scaled rating to a hint, with 10 to 50 each choosing one text from worst to best;
	 * any other value leaves the current hint unchanged.
	 */
	public final void updateRatingText()
	{
		int starValue = (int) ratingView.getRating() * 10;

		if (10 == starValue)
		{
			this.ratingHint.setText("非常差，教学很糟糕，我要吐槽");
		}
		else if (20 == starValue)
		{
			this.ratingHint.setText("差，我对教学不满意");
		}
		else if (30 == starValue)
		{
			this.ratingHint.setText("一般，教学很普通");
		}
		else if (40 == starValue)
		{
			this.ratingHint.setText("很好，教学很不错");
		}
		else if (50 == starValue)
		{
			this.ratingHint.setText("推荐，教学非常棒");
		}
	}
}
