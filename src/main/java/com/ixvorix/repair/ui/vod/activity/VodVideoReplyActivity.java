/*
 * Lets a logged-in user reply to a comment, or to a reply under that comment. launch sends users
 * without a session to login; otherwise it passes the scene, comment, reply and target user as
 * extras and starts this activity for a result with the caller's request code. onCreate reads
 * those extras and puts the target's nickname in the title and the input hint. The submit handler
 * builds a ClassroomReplyRequest whose response goes to IndexedCallback.
 */
package com.ixvorix.repair.ui.vod.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;
import com.ixvorix.repair.ui.account.activity.AccountLoginActivity;

import unnamed.ApiClient;
import unnamed.ClassroomReplyRequest;
import unnamed.Comment;
import unnamed.CommentReply;
import unnamed.EditTextUtils;
import unnamed.IndexedCallback;
import unnamed.RepairHelper;
import unnamed.BasicUserInfo;
import unnamed.UserSession;

public class VodVideoReplyActivity extends ToolbarActivity
{
	public int scene;

	public BasicUserInfo targetUser;

	public Comment comment;

	public CommentReply reply;

	public EditText contentInput;

	public static final int DEFAULT_ID = 0;

	public static void launch(Activity activity, int scene, Comment comment, CommentReply reply, BasicUserInfo targetUser, int requestCode)
	{
		if (!UserSession.isLoggedIn())
		{
			AccountLoginActivity.launchForResult(activity, false);
		}
		else
		{
			Intent intent = new Intent(activity, VodVideoReplyActivity.class);
			intent.putExtra("scene", scene);
			intent.putExtra("comment", comment);
			intent.putExtra("reply", reply);
			intent.putExtra("targetUser", targetUser);

			activity.startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_vod_reply);

		this.scene = this.getIntent().getIntExtra("scene", 0);

		this.comment = (Comment) this.getIntent().getSerializableExtra("comment");
		this.reply = (CommentReply) this.getIntent().getSerializableExtra("reply");

		// targetUser must be present, because its nickname is read at once for the title and the
		// hint.
		this.targetUser = (BasicUserInfo) this.getIntent().getSerializableExtra("targetUser");

		this.v("回复 " + this.targetUser.getNickname(), "提交", new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The keyboard is hidden before the text is checked, so it closes even when the
				// empty-content message is shown.
				RepairHelper.hideKeyboard(VodVideoReplyActivity.this, contentInput);

				String content = EditTextUtils.getTrimmedText(contentInput);

				if (RepairHelper.isBlank(content))
				{
					VodVideoReplyActivity.this.s("请填写回复内容");
					return;
				}

				ClassroomReplyRequest replyRequest = new ClassroomReplyRequest();
				replyRequest.setScene(scene);
				replyRequest.setCommentId(comment.getId());
				replyRequest.setContent(content);

				// Without a reply, only the comment id is sent; with one, its id is added as the
				// specific reply being answered.
				if (reply != null)
				{
					replyRequest.setReplyId(reply.getId());
				}

				VodVideoReplyActivity.this.p();

				ApiClient.getInstance().addReply(replyRequest).enqueue(new IndexedCallback(12, VodVideoReplyActivity.this));
			}
		});

		// The field is assigned after the click listener is registered; the listener reads it only
		// when clicked, which is after onCreate has finished.
		this.contentInput = (EditText) findViewById(R.id.replyContentInput);
		this.contentInput.setHint("回复 " + this.targetUser.getNickname());
	}
}
