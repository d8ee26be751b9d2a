/*
 * Lets the user write a comment on the article passed in the "article" intent extra and submit it
 * from the toolbar action. On submit it hides the keyboard and rejects blank trimmed text with a
 * toast. Otherwise it sends an ArticleCommentRequest with the text and article id while a loading
 * dialog shows, and MultiCallback handles the response.
 */
package com.ixvorix.repair.ui.article.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ralsavia.widget.activity.ToolbarActivity;
import com.ixvorix.repair.R;

import unnamed.ApiClient;
import unnamed.Article;
import unnamed.ArticleCommentRequest;
import unnamed.EditTextUtils;
import unnamed.MultiCallback;
import unnamed.RepairHelper;

public class ArticleCommentActivity extends ToolbarActivity {
	public EditText contentInput;
	
	public Article article;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_comment_article);
		
		this.contentInput = findViewById(R.id.comment_content);
		
		// The extra is required: the submit handler calls article.getId() without a null check.
		this.article = (Article) getIntent().getSerializableExtra("article");
		
		setupToolbar("评论文章", "提交", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Hide keyboard
				RepairHelper.hideKeyboard(ArticleCommentActivity.this, contentInput);
				
				// Check if filled with content.
				String content = EditTextUtils.getTrimmedText(contentInput);
				
				if(RepairHelper.isBlank(content)) {
					showToast("请填写评论内容");
					
					return;
				}
				
				// Build comment
				ArticleCommentRequest request = new ArticleCommentRequest();
				request.setContent(content);
				request.setArticleId(article.getId());
				
				showLoadingDialog();
				
				ApiClient.getApiService().addArticleComment(request)
						.enqueue(new MultiCallback(3, ArticleCommentActivity.this));
			}
		});
	}
}
