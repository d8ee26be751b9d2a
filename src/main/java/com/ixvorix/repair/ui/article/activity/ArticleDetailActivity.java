/*
 * Shows one article, with its web content in a WebView and its comments in a list below that pulls
 * down to refresh and up to load more. onCreate wires the views and two status wrappers, then
 * fetchArticleDetail requests the detail; on success the article URL loads and the detail is kept
 * in articleDetail. onLoadingHidden seeds the comment list and collect icon from that detail.
 * Paging runs through onRefresh and onLoadMore, which set loadMode before fetchComments; the
 * response handler reads loadMode again to decide whether to replace or append.
 */
package com.ixvorix.repair.ui.article.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.Tencent;
import com.ixvorix.repair.R;
import com.ixvorix.repair.base.CommentItemDecoration;
import com.ixvorix.repair.base.WebViewNativeActivity;
import com.ixvorix.repair.ui.article.adapter.ArticleCommentAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityActionRunnable;
import unnamed.Article;
import unnamed.ArticleComment;
import unnamed.ArticleDetail;
import unnamed.ArticleDetailRequest;
import unnamed.ArticleCommentsRequest;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ArticleCommentList;
import unnamed.ArticleReply;
import unnamed.BaseResponse;
import unnamed.CollectArticleRequest;
import unnamed.CommentActions;
import unnamed.CollectionUtils;
import unnamed.CommentRetryListener;
import unnamed.LoadMode;
import unnamed.RepairHelper;
import unnamed.ShareConstants;
import unnamed.ShareDialog;
import unnamed.StatusLayoutManager;
import unnamed.BasicUserInfo;
import unnamed.UserSession;
import unnamed.UserStats;

/**
 * Registers itself as the refresh layout's listener and as the adapter's CommentUpdateListener,
 * which is how onBlacklist gets called here.
 */
public class ArticleDetailActivity extends WebViewNativeActivity implements OnLoadMoreListener,
		OnRefreshLoadMoreListener, CommentActions.CommentUpdateListener {
	/**
	 * Sent by onClickComment and matched in onActivityResult, where result 9320 triggers a comment
	 * refresh.
	 */
	private static final int REQ_COMMENT_ARTICLE = 9330;
	
	public SmartRefreshLayout refreshLayout;
	
	public RecyclerView commentList;
	
	public ArticleCommentAdapter commentAdapter;
	
	public LinearLayout bottomLayout;
	
	public StatusLayoutManager.LoadService detailState;
	
	public StatusLayoutManager.LoadService commentState;
	
	public Article article;
	
	public ArticleDetail articleDetail;
	
	/**
	 * Read both when a request is built and when its response arrives, so it picks the offset sent
	 * and whether the results replace or extend the list.
	 */
	public LoadMode loadMode = LoadMode.PullDownToRefresh;
	
	public TextView collectButton;
	
	public LinearLayoutCompat commentBar;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_article_detail);
		
		// Init view
		this.webView = findViewById(R.id.article_web_view);
		
		this.reloadView = findViewById(R.id.reload);
		
		this.progressBar = findViewById(R.id.article_web_progressbar);
		
		this.refreshLayout = findViewById(R.id.article_refresh_layout);
		
		this.commentBar = findViewById(R.id.article_comment_bar);
		
		this.commentList = findViewById(R.id.article_comment_list);
		
		this.bottomLayout = findViewById(R.id.line_bottom);
		
		this.collectButton = findViewById(R.id.collect_action);
		
		this.article = (Article) getIntent().getSerializableExtra("article");
		
		setupToolbar("文章详情", null, null);
		
		this.refreshLayout.setEnableRefresh(true);// Refresh
		
		this.refreshLayout.setEnableAutoLoadMore(true);// Load more when scroll to the bottom.
		
		this.refreshLayout.setEnableLoadMore(true);
		
		this.refreshLayout.setOnLoadMoreListener(this);
		
		this.refreshLayout.setOnRefreshLoadMoreListener(this);
		
		this.commentAdapter = new ArticleCommentAdapter(R.layout.view_article_comment_item, this,
				new ArrayList<>(0));
		// The adapter gets this activity as its update listener, which routes blacklist events to
		// onBlacklist.
		this.commentAdapter.commentUpdateListener = this;
		this.commentAdapter.activity = this;
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(this,
				LinearLayoutManager.VERTICAL, false);
		layoutManager.setSmoothScrollbarEnabled(true);
		
		this.commentList.setLayoutManager(layoutManager);
		this.commentList.setAdapter(this.commentAdapter);
		this.commentList.addItemDecoration(new CommentItemDecoration(this));
		
		CollectionUtils.setDefaultItemAnimator(this.commentList);
		
		this.commentList.setBackgroundResource(R.color.white);
		
		// Disable nested scrolling of the comment list
		this.commentList.setNestedScrollingEnabled(false);
		
		// Loading status view
		this.detailState = StatusLayoutManager.getInstance().wrapView(this.refreshLayout);
		// There are two separate wrappers: detailState covers the whole refreshable area during
		// the detail fetch, while commentState covers only the list, so the comments can show
		// their own empty state under a loaded article.
		this.detailState.retryAction = new ActivityActionRunnable(1, this);
		
		this.commentState = StatusLayoutManager.getInstance().wrapView(this.commentList);
		this.commentState.retryAction = new CommentRetryListener(3, this);
		
		configureWebView();
		
		fetchArticleDetail();
	}
	
	/**
	 * Hides the content and bottom bar and sets status 1 while the request runs. refreshLayout
	 * reappears only on success, and bottomLayout only in onLoadingHidden. Every other path shows
	 * status 3 except the login redirect, which hands off to RepairHelper.handleHttpRedirect and
	 * leaves the status unchanged.
	 */
	public final void fetchArticleDetail() {
		this.refreshLayout.setVisibility(View.GONE);
		this.bottomLayout.setVisibility(View.GONE);
		
		this.detailState.switchStatus(1);
		
		ArticleDetailRequest request = new ArticleDetailRequest();
		request.setId(this.article.getId());
		
		ApiClient.getApiService().fetchArticleDetail(request).enqueue(new Callback<ApiResponse<ArticleDetail>>() {
			@Override
			public void onResponse(Call<ApiResponse<ArticleDetail>> call,
					Response<ApiResponse<ArticleDetail>> response) {
				if (response.isSuccessful() && response.body().isOkey()) {
					articleDetail = response.body().getData();
					
					detailState.switchStatus(2);
					
					refreshLayout.setVisibility(View.VISIBLE);
					
					webView.loadUrl(articleDetail.getUrl());
				} else if (response.isSuccessful() && !response.body().isOkey()) {
					// The server's error text is put in the tag before switching; the last branch
					// switches without setting a tag.
					detailState.tag = response.body().getError();
					detailState.switchStatus(3);
				} else if (RepairHelper.isLoginRedirect(response)) {
					RepairHelper.handleHttpRedirect(response,
							ArticleDetailActivity.this, true);
				} else {
					detailState.switchStatus(3);
				}
			}
			
			@Override
			public void onFailure(Call<ApiResponse<ArticleDetail>> call, Throwable t) {
				Log.e("Repair", "Fetch article detail failed.", t);
				
				detailState.switchStatus(3);
			}
		});
	}
	
	/**
	 * Seeds the list from the comments embedded in articleDetail, so the first page needs no
	 * fetchComments call. It reads articleDetail, so a successful detail fetch must come first. An
	 * empty list sets the no-comments tag and status 4 instead.
	 */
	@Override
	public final void onLoadingHidden() {
		this.commentBar.setVisibility(View.VISIBLE);
		this.bottomLayout.setVisibility(View.VISIBLE);
		
		if (RepairHelper.isEmptyCollection(this.articleDetail.getComments())) {
			this.commentState.tag = "暂无评论";
			this.commentState.switchStatus(4);
		} else {
			this.commentState.switchStatus(2);
			this.commentAdapter.b(this.articleDetail.getComments());
		}
		
		updateCollectIcon();
	}
	
	/**
	 * A refresh sends offset 0. A load-more sends the id of the comment
	 * CollectionUtils.getFromEnd(1, ...) takes from the adapter's list, but falls back to 0 when
	 * that list is empty.
	 */
	public final void fetchComments() {
		ArticleCommentsRequest request = new ArticleCommentsRequest();
		request.setArticleId(this.article.getId());
		request.setOffsetId(0L);
		
		List<ArticleComment> comments = this.commentAdapter.data;
		if (LoadMode.PullUpToLoad.equals(this.loadMode) && !RepairHelper.isEmptyCollection(
				comments)) {
			request.setOffsetId(((ArticleComment) CollectionUtils.getFromEnd(1, comments)).getId());
		}
		
		ApiClient.getApiService().fetchMoreArticleComments(request)
				.enqueue(new Callback<ApiResponse<ArticleCommentList>>() {
					@Override
					public void onResponse(Call<ApiResponse<ArticleCommentList>> call,
							Response<ApiResponse<ArticleCommentList>> response) {
						if (response.isSuccessful() && response.body().isOkey()) {
							ArticleCommentList commentList = response.body().getData();
							
							List<ArticleComment> comments = RepairHelper.nullToEmptyList(
									commentList.getComments());
							
							// loadMode is read when the response arrives, not when the request was
							// sent, so it must still match the request.
							if (LoadMode.PullDownToRefresh.equals(loadMode)) {
								commentAdapter.b(comments);
								
								refreshLayout.finishRefresh();
							} else if (LoadMode.PullUpToLoad.equals(loadMode)) {
								// An empty page while loading more ends paging instead of
								// appending nothing.
								if (RepairHelper.isEmptyCollection(comments)) {
									refreshLayout.finishLoadMoreWithNoMoreData();
								} else {
									// The page is appended to the adapter's own data list, so the
									// new items follow the existing ones in order.
									List<ArticleComment> allComments = commentAdapter.data;
									allComments.addAll(comments);
									
									commentAdapter.b(allComments);
									
									refreshLayout.finishLoadMore();
								}
							}
							
							// An empty page leaves commentState unchanged, so an empty refresh
							// does not switch it to status 2.
							if (!RepairHelper.isEmptyCollection(comments)) {
								commentState.switchStatus(2);
							}
							
							// Applied last, so the server's flag overrides the no-more-data state
							// set above.
							refreshLayout.setNoMoreData(commentList.isNoMoreData());
						} else if (response.isSuccessful() && !response.body().isOkey()) {
							finishFetchWithError(response.body().getError());
						} else if (RepairHelper.isLoginRedirect(response)) {
							finishFetchWithError(null);
							
							RepairHelper.handleHttpRedirect(response, ArticleDetailActivity.this,
									false);
						} else {
							finishFetchWithError(null);
						}
					}
					
					@Override
					public void onFailure(Call<ApiResponse<ArticleCommentList>> call,
							Throwable t) {
						Log.e("Repair", "Fetch article comment failed.", t);
						
						finishFetchWithError(null);
					}
				});
	}
	
	/**
	 * Ends whichever gesture loadMode marks as active and passes false so SmartRefreshLayout
	 * treats it as failed. A blank message skips the toast.
	 */
	public final void finishFetchWithError(String err) {
		if (!RepairHelper.isBlank(err)) {
			showToast(err);
		}
		
		if (LoadMode.PullDownToRefresh.equals(this.loadMode)) {
			this.refreshLayout.finishRefresh(false);
		} else if (LoadMode.PullUpToLoad.equals(this.loadMode)) {
			this.refreshLayout.finishLoadMore(false);
		}
	}
	
	/**
	 * Also called from onActivityResult with null; the argument is unused because the field is
	 * used instead. Clearing no-more-data lets load-more run again after an earlier last page.
	 */
	@Override
	public final void onRefresh(RefreshLayout refreshLayout) {
		this.loadMode = LoadMode.PullDownToRefresh;
		
		this.refreshLayout.setNoMoreData(false);
		
		fetchComments();
	}
	
	@Override
	public final void onLoadMore(RefreshLayout refreshLayout) {
		this.loadMode = LoadMode.PullUpToLoad;
		
		fetchComments();
	}
	
	// Removes the comments and replies written by the given user.
	@Override
	public final void onBlacklist(BasicUserInfo userInfo) {
		// Builds a new list instead of removing items in place. Example: with comments by users 1,
		// 2 and 1 and user 1 blacklisted, only user 2's comment stays, and any of user 1's replies
		// under it are dropped.
		List<ArticleComment> comments = this.commentAdapter.data;
		List<ArticleComment> comments2 = new ArrayList<>(comments.size());
		
		for (ArticleComment comment : comments) {
			if (comment.getUser().getId() != userInfo.getId()) {
				List<ArticleReply> replies = comment.getReplies();
				if (!RepairHelper.isEmptyCollection(replies)) {
					List<ArticleReply> replies2 = new ArrayList<>(5);
					for (ArticleReply reply : replies) {
						if (reply.getUser().getId() != userInfo.getId()) {
							replies2.add(reply);
						}
					}
					
					// The kept comment object itself is changed here, because its reply list is
					// replaced by the filtered copy.
					comment.setReplies(replies2);
				}
				
				comments2.add(comment);
			}
		}
		
		this.commentAdapter.b(comments2);
	}
	
	/**
	 * Sends the opposite of articleDetail.isCollected(). The local flag, the stored collect count
	 * and the icon change only after an OK response, so any failure leaves all three as they were.
	 */
	public void onClickCollection(View view) {
		showProgressDialog(R.string.progress_message);
		
		final CollectArticleRequest request = new CollectArticleRequest();
		request.setArticleId(this.article.getId());
		
		request.setCollected(!this.articleDetail.isCollected());
		
		ApiClient.getApiService().collectArticle(request).enqueue(new Callback<BaseResponse>() {
			@Override
			public void onResponse(Call<BaseResponse> call,
					Response<BaseResponse> response) {
				dismissProgressDialog();
				
				if (response.isSuccessful() && response.body().isOkey()) {
					showToast(RepairHelper.getCollectMessage(request.isCollected(), true));
					
					articleDetail.setCollected(request.isCollected());
					
					// The stored count moves by one in the requested direction; a count of 5
					// becomes 6 on collect and 4 on uncollect.
					int collTotal = !request.isCollected() ? -1 : 1;
					
					UserStats userStats = UserSession.getUser();
					userStats.setArticleCollTotal(userStats.getArticleCollTotal() + collTotal);
					
					UserSession.saveUser(userStats);
					
					updateCollectIcon();
				} else if (response.isSuccessful() && !response.body().isOkey()) {
					showToast(response.body().getError());
				} else if (RepairHelper.isLoginRedirect(response)) {
					RepairHelper.handleHttpRedirect(response, ArticleDetailActivity.this,
							false);
				} else {
					showToast(
							RepairHelper.getCollectMessage(request.isCollected(), false));
				}
			}
			
			@Override
			public void onFailure(Call<BaseResponse> call, Throwable t) {
				Log.e("Repair", "Collect article failed.", t);
				
				dismissProgressDialog();
				
				showToast(RepairHelper.getCollectMessage(request.isCollected(), false));
			}
		});
	}
	
	/**
	 * setBounds is needed because setCompoundDrawables uses each drawable's current bounds, unlike
	 * setCompoundDrawablesWithIntrinsicBounds; without them the icon would have zero size.
	 */
	public final void updateCollectIcon() {
		if (this.articleDetail.isCollected()) {
			Drawable doneDrawable = getResources().getDrawable(R.drawable.icon_collected_done,
					null);
			doneDrawable.setBounds(0, 0, doneDrawable.getMinimumWidth(),
					doneDrawable.getMinimumHeight());
			
			this.collectButton.setCompoundDrawables(doneDrawable, null, null, null);
		} else {
			Drawable collectDrawable = getResources().getDrawable(
					R.drawable.icon_collect_account, null);
			collectDrawable.setBounds(0, 0, collectDrawable.getMinimumWidth(),
					collectDrawable.getMinimumHeight());
			
			this.collectButton.setCompoundDrawables(collectDrawable, null, null, null);
		}
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A comment-screen result and a 9363/9752 pair both refresh through onRefresh, which
		// resets loadMode so the list reloads from offset 0.
		if (REQ_COMMENT_ARTICLE == requestCode && 9320 == resultCode) {
			onRefresh(null);
		} else if (9363 == requestCode && 9752 == resultCode) {
			onRefresh(null);
		} else if (10100 == requestCode && (10103 == resultCode
				|| 10104 == resultCode
				|| 11103 == resultCode)) {
			// Shared
			try {
				// The Tencent SDK gets the result through both calls with one listener. Any
				// throwable is only logged.
				ShareConstants.QqShareListener shareListener = new ShareConstants.QqShareListener();
				Tencent.onActivityResultData(requestCode, resultCode, data,
						shareListener);
				
				Tencent.handleResultData(data, shareListener);
			} catch (Throwable t) {
				Log.e("Repair", "Handle shared result failed.", t);
			}
		}
	}
	
	/**
	 * Passes the same "article" extra that ArticleCommentActivity reads.
	 */
	public void onClickComment(View view) {
		Intent intent = new Intent(this, ArticleCommentActivity.class);
		intent.putExtra("article", this.article);
		
		startActivityForResult(intent, REQ_COMMENT_ARTICLE);
	}
	
	/**
	 * The dialog gets articleDetail before create(), so sharing depends on the detail fetch having
	 * succeeded.
	 */
	public void onClickShareDocument(View view) {
		ShareDialog shareDialog = new ShareDialog(this, false);
		shareDialog.articleDetail = this.articleDetail;
		shareDialog.create();
		shareDialog.show();
	}
}
