/*
 * Lets the user reply to an article comment, addressed to a given user; both come in as intent
 * extras. The toolbar title and the input hint show the target user's nickname. Submit validates
 * the trimmed text before sending an ArticleReplyRequest, and AccountDetailCallback handles the
 * response.
 */
package com.ixvorix.repair.ui.article.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.AccountDetailCallback;
import unnamed.ApiClient;
import unnamed.ArticleComment;
import unnamed.EditTextUtils;
import unnamed.RepairHelper;
import unnamed.UserBrief;

import unnamed.ArticleReplyRequest;

public class ArticleReplyActivity extends ToolbarActivity {
	public EditText contentInput;
	
	public ArticleComment comment;
	
	public UserBrief toUser;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_reply_article);
		
		// Init view
		this.contentInput = findViewById(R.id.reply_content);
		
		this.comment = (ArticleComment) getIntent().getSerializableExtra("comment");
		// Both extras are required: toUser is dereferenced right away for the title, and comment's
		// id is read on submit.
		this.toUser = (UserBrief) getIntent().getSerializableExtra("toUser");
		
		setupToolbar("回复 " + this.toUser.getNickname(), "提交", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Hide keyboard
				RepairHelper.hideKeyboard(ArticleReplyActivity.this, contentInput);
				
				// Check if filled with content.
				String content = EditTextUtils.getTrimmedText(contentInput);
				
				// Input that is only whitespace trims to blank, so it stops here with a toast and
				// no request is sent.
				if(RepairHelper.isBlank(content)) {
					showToast("请填写回复内容");
					
					return;
				}
				
				// Build reply
				ArticleReplyRequest request = new ArticleReplyRequest();
				request.setContent(content);
				request.setCommentId(comment.getId());
				// The reply carries two ids, the comment it belongs to and the user it answers,
				// which need not be the comment's author.
				request.setToUserId(toUser.getId());
				
				showLoadingDialog();
				
				ApiClient.getApiService().addArticleReply(request)
						.enqueue(new AccountDetailCallback(5, ArticleReplyActivity.this));
			}
		});
		
		// Hint shows whom the reply goes to.
		this.contentInput.setHint("回复 " + this.toUser.getNickname());
	}
}
